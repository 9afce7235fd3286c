/*
 * Turns a tap on a wishlist row into the use-wishlist dialog on the owning fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.dto.WishlistDto;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class WishlistItemActionListener implements DtoClickListener {
    private WishSettingsFragment owner;
    WishlistItemActionListener(WishSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AbstractDto<?> entity, DtoListAdapter<?, ?> adapter, View view) {
        // The fragment's adapter is only filled with WishlistDto rows, so the cast holds; the
        // dto's item is the wishlist named in the dialog.
        WishlistDto wishlistDto = (WishlistDto) entity;
        Wishlist wishlist = wishlistDto.getItem();
        this.owner.showUseWishlistDialog(wishlist);
    }

}
