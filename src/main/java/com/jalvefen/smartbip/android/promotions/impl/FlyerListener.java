/*
 * Receives a CategoryListCall's completion and stores the parsed categories on the owning
 * PromoRepository, which also marks it dirty; errors go on to the caller's listener if it has not
 * been collected, while success is not forwarded.
 */
package com.jalvefen.smartbip.android.promotions.impl;

import com.jalvefen.smartbip.android.promotions.calls.CategoryListCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class FlyerListener extends LoggingCallListener {

  final PromoRepository owner;
  final WeakReference<LoggingCallListener> listenerRef;

  FlyerListener(PromoRepository promoDataImpl, WeakReference<LoggingCallListener> listenerRef) {
    this.owner = promoDataImpl;
    this.listenerRef = listenerRef;
  }

  @Override
  public void onFinish(AbstractCall caller) {
    super.onFinish(caller);
    // Only valid when attached to a CategoryListCall; the cast fails for any other call.
    owner.setCategories(((CategoryListCall)caller).getCategories());
  }

  @Override
  public void onError(AbstractCall caller) {
    super.onError(caller);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().onError(caller);
    }
  }

}
