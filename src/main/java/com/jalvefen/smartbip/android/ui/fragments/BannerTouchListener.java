/*
 * Pauses banner auto-scroll while the user touches the pager and restarts it when the finger
 * lifts. It always returns false, so the touch is not consumed here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final HomeDashboardFragment fragment;

    BannerTouchListener(HomeDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.startAutoScroll();
            return false;
        }
        // On any event other than ACTION_UP, the parent is stopped from intercepting the gesture.
        this.fragment.pager.getParent().requestDisallowInterceptTouchEvent(true);
        this.fragment.stopAutoScroll();
        return false;
    }
}
