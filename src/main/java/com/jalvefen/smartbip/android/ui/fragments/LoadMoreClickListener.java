/*
 * Each click on the list footer fetches the next page of communications through
 * fetchComunications.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    LoadMoreClickListener(ComunicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fetchComunications();
    }

    final ComunicationsFragment fragment;
}
