/*
 * Callback that receives the integer chosen when a number dialog's OK is pressed.
 */
package com.jalvefen.smartbip.android.util;

public interface ValueSelectedListener
{
    void onValueSelected(final int value);
}
