/*
 * Posted when a download finishes. It closes the progress dialog and looks up the shop by store
 * and retailer id, taken from the bookedlist when there is one, else from the last shop ids when
 * both are non-null. If neither source applies, shop keeps its previous value, and details are
 * shown only for a non-null shop.
 */
package com.jalvefen.smartbip.android.ui.fragments;

final class DownloadSuccessRunnable implements Runnable {
    final AdviceDownloadListener listener;

    DownloadSuccessRunnable(AdviceDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        if (listener.fragment.bookedlist != null) {
            listener.fragment.shop = listener.fragment.shopFinder
                    .findShop(listener.fragment.bookedlist.getStoreId(),
                            listener.fragment.bookedlist.getRetailerId());
        } else if (listener.fragment.lastShopId != null
                && listener.fragment.lastShopRetailerId != null) {
            listener.fragment.shop = listener.fragment.shopFinder
                    .findShop(listener.fragment.lastShopId,
                            listener.fragment.lastShopRetailerId);
        }
        if (listener.fragment.shop != null) {
            listener.fragment.showShopDetails();
        }
    }
}
