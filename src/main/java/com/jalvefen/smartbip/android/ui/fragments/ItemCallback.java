/*
 * Receives the outcome of add, update and delete requests and moves the follow-up work onto the UI
 * thread, as a success or an error runnable.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ItemCallback extends LoggingCallListener {
  final BookedlistItemFragment fragment;

  ItemCallback(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFinish(AbstractCall call) {
    super.onFinish(call);
    // A detached fragment has no activity to post to, so the result is dropped.
    if (fragment.getActivity() == null) return;
    fragment.getActivity().runOnUiThread(new ItemCallbackUiRunnable(this, call));
  }

  @Override
  public void onError(AbstractCall call) {
    super.onError(call);
    if (fragment.getActivity() == null) return;
    fragment.getActivity().runOnUiThread(new ErrorDismissRunnable(this, call));
  }
}
