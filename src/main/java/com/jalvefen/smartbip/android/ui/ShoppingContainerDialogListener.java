/*
 * Confirmation dialog handler that submits the shopping only when the positive button is pressed;
 * the negative and neutral buttons do nothing.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ShoppingContainerDialogListener implements DialogInterface.OnClickListener {
    
    final ShoppingContainerActivity activity;

    ShoppingContainerDialogListener(ShoppingContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE)
            this.activity.submitShopping();
    }
    
}
