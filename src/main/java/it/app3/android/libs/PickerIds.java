/*
 * Holds constant integer identifiers, one per named view of the number pickers and their controls.
 */
package it.app3.android.libs;

public final class PickerIds {
   public static final int decrement = 0x7f0a0176;
   public static final int increment = 0x7f0a0174;
   public static final int num_picker = 0x7f0a0116;
   public static final int pref_num_picker = 0x7f0a018c;
   public static final int timepicker_input = 0x7f0a0175;
}
