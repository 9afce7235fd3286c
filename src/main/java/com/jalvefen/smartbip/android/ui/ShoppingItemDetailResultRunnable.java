/*
 * Applies a successful basket call to the item detail screen on the UI thread. It updates the
 * shown item, then either closes the screen or redraws it.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.DeleteItemCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.StoreItemCall;

class ShoppingItemDetailResultRunnable implements Runnable {
    
    final ShoppingItemDetailProgressListener parent;
    final CartCall result;

    ShoppingItemDetailResultRunnable(ShoppingItemDetailProgressListener parent, CartCall result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();
        // Store and delete calls carry the updated item, and a delete also reruns onSetupComplete.
        // Any other call type leaves shoppedItem unchanged.
        if(this.result instanceof StoreItemCall) {
            this.parent.activity.shoppedItem = ((StoreItemCall) this.result).getItem();
        } else if(this.result instanceof DeleteItemCall) {
            this.parent.activity.shoppedItem = ((DeleteItemCall) this.result).getItem();
            this.parent.activity.onSetupComplete();
        }
        if(this.parent.finishOnSuccess) {
            this.parent.activity.finish();
        } else {
            this.parent.activity.showBarcode(this.parent.activity.shoppedItem);
            // Shows the new count before storing it: with alreadyInBasket 2 and offset 1, the
            // screen shows 4 and alreadyInBasket then becomes 3. Swapping these two lines would
            // add the offset twice.
            this.parent.activity.showPriceAndAmount(this.parent.activity.shoppedItem, this.parent.activity.alreadyInBasket + this.parent.offset + 1);
            this.parent.activity.alreadyInBasket += this.parent.offset;
        }
    }
    
}
