/*
 * Runs on the thread started by fetchComunications and asks for the page at offset, which is null
 * on the first fetch.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class LoadComunicationsRunnable implements Runnable {
    LoadComunicationsRunnable(ComunicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.service.fetchNews(fragment.offset, fragment.callback);
    }

    final ComunicationsFragment fragment;
}
