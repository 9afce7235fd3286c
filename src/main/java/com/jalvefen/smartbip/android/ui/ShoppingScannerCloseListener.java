/*
 * Click handler that finishes the shopping scanner activity; the clicked view is not inspected.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class ShoppingScannerCloseListener implements View.OnClickListener {
    
    final ShoppingScannerActivity activity;

    ShoppingScannerCloseListener(ShoppingScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
    
}
