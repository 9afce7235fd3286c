/*
 * Holds one compile-time int constant naming a resource, so it is inlined wherever it is read.
 */
package com.jalvefen.smartbip.android;

/**
 * Resource id of the analytics tracker configuration (an xml resource, type 0x7f05 between anim and
 * raw); must match the generated id.
 */
public final class AnalyticsResourceIds {
    public static final int analytics = 0x7f050000;
}
