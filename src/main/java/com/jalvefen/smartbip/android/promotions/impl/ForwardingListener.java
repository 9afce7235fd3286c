/*
 * Relays both completion and error of a single call to the caller's listener after the base
 * logging, holding that listener only weakly.
 */
package com.jalvefen.smartbip.android.promotions.impl;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ForwardingListener extends LoggingCallListener {

  final PromoRepository owner;
  final WeakReference<LoggingCallListener> listenerRef;

  ForwardingListener(PromoRepository promoDataImpl, WeakReference<LoggingCallListener> listenerRef) {
    this.owner = promoDataImpl;
    this.listenerRef = listenerRef;
  }

  @Override
  public void onFinish(AbstractCall caller) {
    super.onFinish(caller);
    // listenerRef itself is dereferenced without a null check, so it must be non-null; a collected
    // referent just drops the callback.
    if (listenerRef.get() != null) {
      listenerRef.get().onFinish(caller);
    }
  }

  @Override
  public void onError(AbstractCall caller) {
    super.onError(caller);
    if (listenerRef.get() != null) {
      listenerRef.get().onError(caller);
    }
  }

}
