/*
 * An empty final class that declares no constants or other members.
 */
package com.jalvefen.smartbip.android;

public final class AppConstants {
}
