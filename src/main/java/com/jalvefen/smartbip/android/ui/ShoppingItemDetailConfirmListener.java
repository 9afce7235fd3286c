/*
 * Confirmation dialog handler that acts on the positive button only. It negates the activity's
 * target amount and applies it with the flag set to true, so a target of 3 becomes a change of -3.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingItemDetailConfirmListener implements DialogInterface.OnClickListener {
    
    final ShoppingItemDetailActivity activity;

    ShoppingItemDetailConfirmListener(ShoppingItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            this.activity.applyAmountChange(this.activity.getTargetAmount() * -1, true);
        }
    }
    
}
