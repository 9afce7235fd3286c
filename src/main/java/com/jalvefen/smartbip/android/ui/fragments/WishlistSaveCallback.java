package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Dialog;
import android.view.View;

import com.jalvefen.smartbip.android.dto.WishlistDto;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

/**
 * Makes the tapped list the current one, then closes the picker dialog. The dto must be a WishlistDto, or the cast
 * throws.
 */
class WishlistSaveCallback implements DtoClickListener {

    final WishlistFragment fragment;
    final Dialog           dialog;

    WishlistSaveCallback(WishlistFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View view) {
        fragment.wishlistService.setCurrentWishlist(((WishlistDto) dto).getItem());
        dialog.dismiss();
    }
}
