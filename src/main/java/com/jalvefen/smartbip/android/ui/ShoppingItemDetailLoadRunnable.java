/*
 * Asks the shopping cache to refresh the shown item by its scan code, passing null and -1 as the
 * other arguments and reporting the outcome to the given listener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingItemDetailLoadRunnable implements Runnable {
    
    final ShoppingItemDetailActivity activity;
    final BasketListener listener;

    ShoppingItemDetailLoadRunnable(ShoppingItemDetailActivity activity, BasketListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.activity.shoppingCache.refresh(this.activity.shoppedItem.getScanCode(), null, -1, this.listener);
    }
    
}
