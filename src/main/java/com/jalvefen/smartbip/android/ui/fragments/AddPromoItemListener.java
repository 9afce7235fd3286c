/*
 * Item listener for one suggestion row shown under a generic item. A click hands the generic
 * item's row, the suggestion, the suggestion's row and the clicked item to the fragment's
 * addPromoItem. Delete and check events do nothing.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.dto.WishlistBaseItemDto;
import com.jalvefen.smartbip.android.dto.WishlistItemListener;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;

class AddPromoItemListener implements WishlistItemListener {

    final WishlistFragment fragment;

    final WishlistBaseItemDto dto;

    final WishlistPromoItem suggestion;

    final WishlistBaseItemDto suggestionDto;

    /**
     * Keeps all four values as given, so that a later click can take the suggestion out of the
     * generic item's list and drop its row.
     */
    AddPromoItemListener(final WishlistFragment wishlistFragment, final WishlistBaseItemDto dto2,
                         final WishlistPromoItem suggestion2, final WishlistBaseItemDto suggestionDto2) {
        fragment = wishlistFragment;
        dto = dto2;
        suggestion = suggestion2;
        suggestionDto = suggestionDto2;
    }

    @Override
    public void onItemClick(final WishlistBaseItem selectedItem) {
        fragment.addPromoItem(dto, suggestion, suggestionDto, selectedItem);
    }

    @Override
    public void onItemDelete(final WishlistBaseItem item) {
        // not needed
    }

    @Override
    public void onItemChecked(final WishlistBaseItem item, final boolean checked) {
        // not needed
    }

}
