/*
 * Runs on the UI thread after a flyer request succeeds. It appends the VOLCAR flyers from the
 * response to the fragment's list and then refreshes the list view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.content.request.FlyerRequest;

import it.app3.android.libs.network.AbstractCall;

class FlyerLoadSuccessTask implements Runnable {
    private final FlyerNetworkListener listener;
    private final AbstractCall call;

    FlyerLoadSuccessTask(FlyerNetworkListener listener, AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override public void run() {
        this.listener.fragment.progressDialog.dismiss();
        // validFlyers starts again at 0 on every success, so it counts only this response's
        // matches.
        this.listener.fragment.validFlyers = 0;

        // only flyers of the VOLCAR category are listed
        for (Flyer flyer : ((FlyerRequest) call).getFlyers()) {
            if ("VOLCAR".equals(flyer.getCategory())) {
                // Flyers are appended, never replaced, so the pages loaded earlier stay in the
                // list.
                this.listener.fragment.flyers.add(flyer);
                this.listener.fragment.validFlyers++;
            }
        }

        // The next load passes this sum to fetchFlyers. For example, offset 0 with a page size of
        // 20 gives 20.
        this.listener.fragment.totalFlyers = ((FlyerRequest) call).getOffset() + ((FlyerRequest) call).getPageSize();

        this.listener.fragment.updateFlyerList();
    }
}
