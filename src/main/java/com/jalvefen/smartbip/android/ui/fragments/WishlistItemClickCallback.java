/*
 * Reacts to taps on wishlist rows according to the kind of item. A promo item of type PROMO opens
 * the promo dialog. A generic item toggles its suggestion area, collapsing it when it is shown and
 * expanding it otherwise. Any other item, including a promo item of another type, is ignored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.dto.WishlistBaseItemDto;
import com.jalvefen.smartbip.android.dto.WishlistGenericItemDto;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem.Type;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class WishlistItemClickCallback implements DtoClickListener {

    final WishlistFragment fragment;

    WishlistItemClickCallback(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View view) {
        // Every dto in the adapter must be a WishlistBaseItemDto, or this cast throws.
        WishlistBaseItem baseItem = ((WishlistBaseItemDto) dto).getItem();
        if ((baseItem instanceof WishlistPromoItem)
                && (((WishlistPromoItem) baseItem).getType() == Type.PROMO)) {
            fragment.showPromoDialog(baseItem);
        } else if (baseItem instanceof WishlistGenericItem) {
            // The dto of a generic item must be a WishlistGenericItemDto for this cast to succeed.
            if (((WishlistGenericItemDto) dto).isSuggestionDisplayed()) {
                fragment.collapseGenericItem((WishlistBaseItemDto) dto);
            } else {
                fragment.expandGenericItem((WishlistBaseItemDto) dto);
            }
        }
    }
}
