package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;

class ShoppingCallback implements ConnectionCallback {

    final MenuFragment fragment;
    final SecureConnector shoppingFlow;
    ShoppingCallback(MenuFragment fragment, SecureConnector shoppingFlow) {
        this.fragment = fragment;
        this.shoppingFlow = shoppingFlow;
    }

    /**
     * Both results are posted to the UI thread. getActivity() must still be non-null when the
     * callback fires.
     */
    @Override
    public void onSuccess() { fragment.getActivity().runOnUiThread(new ShoppingCompleteTask(this)); }

    @Override
    public void onError(String message) { fragment.getActivity().runOnUiThread(new ShowErrorTask(this, message)); }
}
