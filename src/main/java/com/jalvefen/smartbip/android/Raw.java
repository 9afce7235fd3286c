/*
 * Holds six named int constants, ascending by one from 2131099648 in name order, separate from
 * Layout's range.
 */
package com.jalvefen.smartbip.android;

public final class Raw {
    public static final int beep_amount = 2131099648;
    public static final int beep_ko = 2131099649;
    public static final int beep_ok = 2131099650;
    public static final int customization = 2131099651;
    public static final int entitlements = 2131099652;
    public static final int help = 2131099653;
}
