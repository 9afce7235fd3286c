/*
 * View click handler that forwards any tap to the activity's onCancelStore; the clicked view is
 * not inspected.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

class ShoppingItemDetailClickListener implements View.OnClickListener {
    
    final ShoppingItemDetailActivity activity;

    ShoppingItemDetailClickListener(ShoppingItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onCancelStore();
    }
    
}
