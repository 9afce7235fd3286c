/*
 * Runnable that attaches a KeyboardVisibilityListener to the view's tree observer; that listener
 * then sets the suggestion strip's visibility on each layout pass.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class LayoutWatcherTask implements Runnable {
    
    final SmartlistItemDetailActivity activity;
    final View view;
    
    
    LayoutWatcherTask(SmartlistItemDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    
    
    @Override
    public void run() {
        // Each run adds another listener, and none is removed here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }
    
}
