/*
 * After the shopping connection succeeds, starts the basket request with its progress dialog, from
 * the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class ShoppingCompleteTask implements Runnable {

    final ShoppingCallback callback;

    ShoppingCompleteTask(ShoppingCallback callback) { this.callback = callback; }

    @Override
    public void run() { callback.fragment.runWithProgress(callback.shoppingFlow); }
}
