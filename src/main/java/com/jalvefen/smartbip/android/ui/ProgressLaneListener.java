/*
 * Basket listener for a lane change that moves each outcome onto the UI thread: errors go to
 * ErrorFinishTask and responses to CloseProgressTask, and both tasks use this object's activity
 * and progress dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCall;

class ProgressLaneListener implements BasketListener {
    
    final ChangeShoppingLaneActivity activity;
    final ProgressDialog dialog;
    
    
    ProgressLaneListener(ChangeShoppingLaneActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    
    @Override
    public void onError(int code, String message) {
        // The error code is passed in the task's resource id slot, which is used only when message
        // is null.
        activity.runOnUiThread(new ErrorFinishTask(this, message, code));
    }
    
    
    @Override
    public void onResponse(final CartCall result) {
        activity.runOnUiThread(new CloseProgressTask(this));
    }
    
    
    /**
     * Failure and cancel do nothing, so in those cases the progress dialog is not dismissed here.
     */
    @Override
    public void onFailure(CartCall result) {
    }
    
    
    @Override
    public void onCancel(CartCall result) {
    }
    
}
