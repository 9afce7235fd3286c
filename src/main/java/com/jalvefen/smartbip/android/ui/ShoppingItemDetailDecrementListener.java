/*
 * Dialog handler for removing the item. The positive button plays the failure beep and applies a
 * change of -(alreadyInBasket + 1), which is -3 when alreadyInBasket is 2. Any other button
 * reopens the amount editor on the UI thread.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class ShoppingItemDetailDecrementListener implements DialogInterface.OnClickListener {
    
    final ShoppingItemDetailActivity activity;

    ShoppingItemDetailDecrementListener(ShoppingItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            BeepPlayer.playKo(this.activity);
            this.activity.applyAmountChange(-(this.activity.alreadyInBasket + 1), true);
        } else {
            this.activity.runOnUiThread(new ShoppingItemDetailRetryRunnable(this));
        }
    }
    
}
