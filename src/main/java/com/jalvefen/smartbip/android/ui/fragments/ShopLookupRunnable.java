/*
 * Creates a booked list from the search text, first filling in a missing area id. It looks up the
 * shop by the list's store and retailer ids and stores that shop's area id. It then calls
 * createBookedlist with the text and the retailer, area and store ids, and the result goes to the
 * owner fragment's suggestionsCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.text.Editable;

import com.jalvefen.smartbip.android.models.shop.Shop;

import it.app3.android.log.Logger;

class ShopLookupRunnable implements Runnable {

    ShopLookupRunnable(ShopSearchWatcher owner, Editable text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // A null or empty area id triggers the lookup. Once it is set, later runs skip the lookup.
        if (owner.fragment.bookedlist.getAreaId() == null || owner.fragment.bookedlist.getAreaId().length() == 0) {
            Shop s = owner.fragment.shopRepository.findShop(owner.fragment.bookedlist.getStoreId(), 
                    owner.fragment.bookedlist.getRetailerId());
            Logger.debug(BookedlistItemFragment.TAG, s.toString());
            // Written back onto the shared bookedlist so that createBookedlist below and later
            // runs use it.
            owner.fragment.bookedlist.setAreaId(s.getAreaId());
        }
        // The Editable is read when run executes, so the request uses the text as it is then, not
        // as it was when the runnable was created.
        owner.fragment.bookedlistService.createBookedlist(text.toString(), 
                owner.fragment.bookedlist.getRetailerId(), owner.fragment
                .bookedlist.getAreaId(), owner.fragment.bookedlist
                .getStoreId(), owner.fragment.suggestionsCallback);
    }

    final ShopSearchWatcher owner;
    final Editable text;
}
