/*
 * Dialog button handler that opens the smartlist detail with a null list. The button index is
 * ignored, so every button wired to it behaves the same way.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

class NewSmartlistClickListener implements DialogInterface.OnClickListener {
    final SmartlistFragment fragment;

    NewSmartlistClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.openSmartlistDetail((Smartlist) null);
    }
}
