/*
 * Holds a single constant integer identifier named entitlements.
 */
package it.app3.android.libs;

public final class EntitlementIds {
   public static final int entitlements = 0x7f060004;
}
