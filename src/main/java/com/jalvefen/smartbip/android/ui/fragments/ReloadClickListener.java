/*
 * Click handler that forwards each click to showListPicker on the smartlist fragment, ignoring the
 * clicked view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    ReloadClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.showListPicker();
    }
}
