/*
 * Receives the profile update result and moves the follow-up to the UI thread:
 * UpdateSuccessRunnable on finish, UpdateFailureRunnable on error.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class UpdateCallListener extends LoggingCallListener {
    final UserProfileFragment profileFragment;

    UpdateCallListener(UserProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // Without an attached activity the result is dropped, so no dialog is dismissed or shown.
        if (profileFragment.getActivity() == null) return;
        profileFragment.getActivity().runOnUiThread(new UpdateSuccessRunnable(this));
    }

    @Override
    public void onError(final AbstractCall call) {
        super.onError(call);
        if (profileFragment.getActivity() == null) return;
        profileFragment.getActivity().runOnUiThread(new UpdateFailureRunnable(this));
    }
}
