/*
 * Applies a quantity change for the displayed item to the shopping cache, using the item's scan
 * code and passing the given listener for the result.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;

class ShoppingItemDetailApplyRunnable implements Runnable {
    
    final ShoppingItemDetailActivity activity;
    final int delta;
    final BasketListener listener;

    ShoppingItemDetailApplyRunnable(ShoppingItemDetailActivity activity, int delta, BasketListener listener) {
        this.activity = activity;
        this.delta = delta;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A positive delta adds that many. Zero or a negative delta removes -delta, so a delta of
        // -2 removes 2 and a delta of 0 calls removeBarcode with 0.
        if(this.delta > 0) this.activity.shoppingCache.sendBarcode(this.activity.shoppedItem.getScanCode(), null, this.delta, this.listener);
        else this.activity.shoppingCache.removeBarcode(this.activity.shoppedItem.getScanCode(), null, -this.delta, this.listener);
    }
    
}
