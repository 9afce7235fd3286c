/*
 * Click handler that forwards each click to syncLists on the smartlist fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SyncClickListener implements View.OnClickListener {
    final SmartlistFragment fragment;

    SyncClickListener(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.syncLists();
    }
}
