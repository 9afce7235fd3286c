/*
 * Handles the check and delete actions of one wishlist row and holds the fragment and the row's
 * dto. A check change goes straight to the wishlist service with the fragment's context. A delete
 * goes through a confirmation dialog whose listener, WishlistDeleteItemDialogListener, receives
 * this callback and the item. A row click does nothing here.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.dto.WishlistBaseItemDto;
import com.jalvefen.smartbip.android.dto.WishlistItemListener;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.util.DialogHelper;

/**
 * Per-row item actions. Check changes are stored as item checks, and deletes must be confirmed.
 */
class WishlistItemActionCallback implements WishlistItemListener {

    final WishlistFragment  fragment;
    final WishlistBaseItemDto dto;

    WishlistItemActionCallback(WishlistFragment fragment, WishlistBaseItemDto dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void onItemClick(WishlistBaseItem item) {
    }

    /**
     * A checked item gets its check entry; an unchecked one loses it.
     */
    @Override
    public void onItemChecked(WishlistBaseItem item, boolean checked) {
        // Checking calls removeItemLocally, and unchecking calls deleteItemCache, both with the
        // same context and item.
        if (checked) {
            fragment.wishlistService.removeItemLocally(fragment.context, item);
        } else {
            fragment.wishlistService.deleteItemCache(fragment.context, item);
        }
    }

    @Override
    public void onItemDelete(WishlistBaseItem item) {
        // Nothing changes at this point; the outcome depends on the dialog listener and on the
        // user's answer.
        DialogHelper.showConfirmDialog(
                fragment.getActivity(),
                fragment.getString(StringResourceIds.wishlist_confirm_delete_product),
                fragment.getString(StringResourceIds.delete),
                fragment.getString(StringResourceIds.cancel),
                new WishlistDeleteItemDialogListener(this, item));
    }

}
