/*
 * Runs on the UI thread for each finished page download. It records the page's cache key, counts
 * the page, closes the progress dialog and refreshes the download progress.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.calls.CachedStreamCall;

class FlyerDetailSuccessTask implements Runnable {
    final FlyerDetailCallback owner;
    final AbstractCall call;

    FlyerDetailSuccessTask(FlyerDetailCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }
    
    @Override
    public void run() {
        // FlyerCurlPageProvider later resolves this cache key through the store.
        owner.activity.pagePaths.add(((CachedStreamCall)call).getCacheKey());
        owner.activity.currentPage++;
        // Only the first completed download shows the first page. For example, a third download
        // moves currentPage from 2 to 3 and only updates progress.
        if (owner.activity.currentPage == 1) {
            owner.activity.showFirstPage();
        }

        if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }

        owner.activity.updateDownloadProgress();
    }

}
