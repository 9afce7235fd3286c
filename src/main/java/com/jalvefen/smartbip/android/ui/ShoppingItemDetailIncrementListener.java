/*
 * Acts on the positive button only: it negates the activity's target amount and applies it with
 * the flag set to true, so a target of 4 becomes a change of -4. Other buttons do nothing.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingItemDetailIncrementListener implements DialogInterface.OnClickListener {
    
    final ShoppingItemDetailActivity activity;

    ShoppingItemDetailIncrementListener(ShoppingItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            int amountToAdd = this.activity.getTargetAmount() * -1;
            this.activity.applyAmountChange(amountToAdd, true);
        }
    }
    
}
