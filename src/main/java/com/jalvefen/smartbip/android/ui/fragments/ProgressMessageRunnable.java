/*
 * Replaces the progress dialog's message with the localized page-of text, formatting page and
 * total in that order; for page 3 of 10 the format receives 3 then 10. Both counts are copied at
 * construction.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;

final class ProgressMessageRunnable implements Runnable {
    final AdviceDownloadListener listener;
    final int page;
    final int total;

    ProgressMessageRunnable(AdviceDownloadListener listener, int page, int total) {
        this.listener = listener;
        this.page = page;
        this.total = total;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.setMessage(String.format(
                listener.fragment.getString(StringResourceIds.shop_downloading_page_of),
                page, total));
    }
}
