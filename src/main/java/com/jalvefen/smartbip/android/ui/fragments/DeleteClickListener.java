/*
 * Click handler that forwards each click to confirmDelete on the detail fragment, which decides
 * between a confirmation and a notice.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final SmartlistDetailFragment fragment;

    DeleteClickListener(SmartlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.confirmDelete();
    }
}
