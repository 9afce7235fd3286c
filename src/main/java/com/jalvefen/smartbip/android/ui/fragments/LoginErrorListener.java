/*
 * Error listener for the smartlist search that LoginTaskRunnable starts after login. On failure it
 * posts a short sync-error toast to the UI thread, unless the fragment has lost its activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class LoginErrorListener extends LoggingCallListener {

    final LoginFragment fragment;

    LoginErrorListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new SyncErrorToastRunnable(this));
    }

}
