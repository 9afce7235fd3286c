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
     * Both results are posted to the UI thread. A result that arrives after the fragment is
     * detached is dropped.
     */
    @Override
    public void onSuccess() { if (fragment.getActivity() != null) fragment.getActivity().runOnUiThread(new ShoppingCompleteTask(this)); }

    @Override
    public void onError(String message) { if (fragment.getActivity() != null) fragment.getActivity().runOnUiThread(new ShowErrorTask(this, message)); }
}
