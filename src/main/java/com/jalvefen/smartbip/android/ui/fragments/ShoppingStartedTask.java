/*
 * Runs on the UI thread once the basket call responds: it dismisses the progress dialog, plays the
 * success beep and opens the shopping container activity chosen by the activity factory.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.util.BeepPlayer;

class ShoppingStartedTask implements Runnable {

 final BasketProgressListener callback;
 ShoppingStartedTask(BasketProgressListener callback) { this.callback = callback; }
 
 @Override    
 public void run() {
    callback.progressDialog.dismiss();
    BeepPlayer.playOk(callback.fragment.getActivity());
    callback.fragment.startActivity(new Intent(callback.fragment.getActivity(), 
    		AppRegistry.getActivityFactory().getActivityClass(com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType.ShoppingContainer)));
  }
}
