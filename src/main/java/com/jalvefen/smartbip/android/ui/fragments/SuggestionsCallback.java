/*
 * Receives product results for the item screen and hands the returned items to
 * AdapterRefreshRunnable on the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import com.jalvefen.smartbip.android.bookedlist.request.BookedlistProductsCall;

class SuggestionsCallback extends LoggingCallListener {
  final BookedlistItemFragment fragment;

  SuggestionsCallback(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFinish(AbstractCall call) {
    super.onFinish(call);
    // Only BookedlistProductsCall results are expected; another call type would fail this cast.
    BookedlistProductsCall requestCall = (BookedlistProductsCall) call;
    // Posted to the UI thread, where the suggestions list reads the adapter.
    if (fragment.getActivity() == null) return;
    fragment.getActivity().runOnUiThread(new AdapterRefreshRunnable(fragment, requestCall.getItems()));
  }

  @Override
  public void onError(AbstractCall call) {
    // Errors add nothing beyond the superclass, so the suggestions shown stay unchanged.
    super.onError(call);
  }
}
