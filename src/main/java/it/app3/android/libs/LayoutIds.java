/*
 * Constant integer identifiers, one per named number-picker layout.
 */
package it.app3.android.libs;

public final class LayoutIds {
   public static final int dialog_number_picker = 0x7f030050;
   public static final int number_picker = 0x7f030073;
   public static final int pref_number_picker = 0x7f03007f;
}
