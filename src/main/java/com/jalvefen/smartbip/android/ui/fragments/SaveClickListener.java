/*
 * Click handler that forwards to saveTitle, which ignores an empty title and otherwise saves or
 * creates the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SmartlistDetailFragment fragment;

    SaveClickListener(SmartlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.saveTitle();
    }
}
