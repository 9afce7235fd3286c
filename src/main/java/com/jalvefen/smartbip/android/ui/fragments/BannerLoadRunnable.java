/*
 * Fills the home banner pager on the UI thread from a finished PromotedNewsRequest. It builds a
 * new adapter over the returned items, rebuilds the page counter, shows the first page and starts
 * auto-scroll.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.adapters.BannerPagerAdapter;
import com.jalvefen.smartbip.android.content.request.PromotedNewsRequest;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

import java.util.ArrayList;

class BannerLoadRunnable implements Runnable {
    final AbstractCall call;

    final BannerCallback owner;

    BannerLoadRunnable(BannerCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.owner.owner.progressDialog.dismiss();
        // The call must be a PromotedNewsRequest, or this cast fails.
        ArrayList<Comunication> communications = ((PromotedNewsRequest) this.call).getItems();
        // The activity is cast to HomeSlidingMenuActivity, so this screen must be hosted in that
        // activity.
        this.owner.owner.pagerAdapter = new BannerPagerAdapter((HomeSlidingMenuActivity) this.owner.owner.getActivity(), communications, this.owner.owner.touchListener);
        this.owner.owner.pager.setAdapter(this.owner.owner.pagerAdapter);
        this.owner.owner.pagerAdapter.notifyDataSetChanged();
        this.owner.owner.buildPagerCounter();
        this.owner.owner.pager.setCurrentItem(0);
        // Auto-scroll starts only after the adapter is set, because BannerAutoScrollRunnable does
        // nothing while pagerAdapter is null.
        this.owner.owner.startAutoScroll();
    }
}
