/*
 * Loads the basket through the activity's shoppingCache and passes the given listener to receive
 * the outcome of the load.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingContainerLoadRunnable implements Runnable {
    
    final ShoppingContainerActivity activity;
    final BasketListener listener;

    ShoppingContainerLoadRunnable(ShoppingContainerActivity activity, BasketListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.activity.shoppingCache.loadBasket(this.listener);
    }
    
}
