/*
 * On the UI thread after a basket error, closes the progress dialog, plays the failure beep, then
 * offers retry or a new shopping.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.util.BeepPlayer;

class HideLoaderTask implements Runnable {

 final BasketProgressListener callback;
 HideLoaderTask(BasketProgressListener callback) { this.callback = callback; }
 
 @Override
 public void run() {
    callback.progressDialog.dismiss();
    BeepPlayer.playKo(callback.fragment.getActivity());
    callback.fragment.showRetryDialog();
  }
}
