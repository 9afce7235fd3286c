/*
 * Shows the error message from a failed shopping connection in a help dialog without a click
 * handler; ShoppingCallback.onError posts it to the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.util.DialogHelper;

class ShowErrorTask implements Runnable {

    public final String message;
    public final ShoppingCallback callback;

    ShowErrorTask(ShoppingCallback callback, String message) { 
    	this.message = message; 
      this.callback = callback;
    }
    
    @Override
    public void run() { DialogHelper.showHelpDialog((Activity) callback.fragment.getActivity(), message, (DialogInterface.OnClickListener) null); }
}
