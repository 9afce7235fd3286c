package com.jalvefen.smartbip.android.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    final LayoutWatcherTask parent;
    
    
    KeyboardVisibilityListener(LayoutWatcherTask parent) {
        this.parent = parent;
    }
    
    
    @Override
    public void onGlobalLayout() {
        // Example: root 1920 minus view 1100 gives 820, which is at least 100, so suggestions
        // show. A branded item, whose description is locked, always hides them.
        int heightDiff = parent.view.getRootView().getHeight() - parent.view.getHeight();
        parent.activity.suggestionScroll.setVisibility(!parent.activity.item.isBrandedProduct() && heightDiff >= 100 ? View.VISIBLE : View.INVISIBLE);
    }
    
}
