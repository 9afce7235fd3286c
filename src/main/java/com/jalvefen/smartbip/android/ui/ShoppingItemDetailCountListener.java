/*
 * Handles a quantity picked for the shown item.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.BeepPlayer;
import com.jalvefen.smartbip.android.util.ValueSelectedListener;

class ShoppingItemDetailCountListener implements ValueSelectedListener {
    
    final ShoppingItemDetailActivity activity;

    ShoppingItemDetailCountListener(ShoppingItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(int i) {
        // Zero asks for delete confirmation on the UI thread. Any other value plays a beep and
        // applies its difference from the current count, alreadyInBasket + 1; for example,
        // alreadyInBasket 2 and i 5 give a change of +2.
        if(i == 0) this.activity.runOnUiThread(new ShoppingItemDetailRefreshRunnable(this));
        else {
            BeepPlayer.playAmount(this.activity);
            this.activity.applyAmountChange(i - this.activity.alreadyInBasket - 1, false);
        }
    }
    
}
