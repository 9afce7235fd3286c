/*
 * Relays a request's result to AdviceDetailFragment on the UI thread, keeping the progress dialog
 * passed at construction alongside the fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class ProgressCallback extends LoggingCallListener {
  final AdviceDetailFragment fragment;
  final ProgressDialog progressDialog;

  ProgressCallback(AdviceDetailFragment fragment, ProgressDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onFinish(final AbstractCall call) {
    super.onFinish(call);
    // With no activity the fragment is detached, so both success and error are dropped without
    // touching the UI.
    if (this.fragment.getActivity() == null) return;
    this.fragment.getActivity().runOnUiThread(new ResultRunnable(this, call));
  }

  @Override
  public void onError(final AbstractCall call) {
    super.onError(call);
    if (this.fragment.getActivity() == null) return;
    this.fragment.getActivity().runOnUiThread(new NetworkErrorRunnable(this));
  }
}
