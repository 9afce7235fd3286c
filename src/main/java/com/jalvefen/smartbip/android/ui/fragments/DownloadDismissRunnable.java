/*
 * Posted when a download fails; it only closes the fragment's progress dialog and leaves the shop
 * as it was.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class DownloadDismissRunnable implements Runnable {
    final AdviceDownloadListener listener;

    DownloadDismissRunnable(AdviceDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
    }
}
