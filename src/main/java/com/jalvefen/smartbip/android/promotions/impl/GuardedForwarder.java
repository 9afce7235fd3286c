/*
 * Relays completion and error to the caller's weakly held listener after the base logging,
 * tolerating both a null reference and a collected referent; loadHomePromos attaches it to the
 * promo page call, the only one of its three calls that reports success.
 */
package com.jalvefen.smartbip.android.promotions.impl;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class GuardedForwarder extends LoggingCallListener {

  final PromoRepository owner;
  final WeakReference<LoggingCallListener> listenerRef;

  GuardedForwarder(PromoRepository promoDataImpl, WeakReference<LoggingCallListener> listenerRef) {
    this.owner = promoDataImpl;
    this.listenerRef = listenerRef;
  }

  @Override
  public void onFinish(AbstractCall caller) {
    super.onFinish(caller);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().onFinish(caller);
    }
  }

  @Override
  public void onError(AbstractCall caller) {
    super.onError(caller);
    if (listenerRef != null && listenerRef.get() != null) {
      listenerRef.get().onError(caller);
    }
  }


}
