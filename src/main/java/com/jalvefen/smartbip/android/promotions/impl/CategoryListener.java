/*
 * Receives a FlyerRequest's completion and stores its flyers on the owning PromoRepository; on
 * failure it relays onError to the caller's listener if still reachable, while success is not
 * relayed.
 */
package com.jalvefen.smartbip.android.promotions.impl;

import com.jalvefen.smartbip.android.content.request.FlyerRequest;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class CategoryListener extends LoggingCallListener {

  final PromoRepository owner;
  final WeakReference<LoggingCallListener> listenerRef;

  CategoryListener(PromoRepository promoDataImpl, WeakReference<LoggingCallListener> listenerRef) {
    this.owner = promoDataImpl;
    this.listenerRef = listenerRef;
  }

  @Override
  public void onFinish(AbstractCall caller) {
    super.onFinish(caller);
    // The cast assumes the listener is attached to a FlyerRequest; any other call type throws
    // ClassCastException.
    owner.setFlyers(((FlyerRequest) caller).getFlyers());
  }

  @Override
  public void onError(AbstractCall caller) {
    super.onError(caller);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().onError(caller);
    }
  }
}
