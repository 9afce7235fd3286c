/*
 * UI-thread step that finishes loadWishlists. Given a name, it expands the matching generic item;
 * given null, it refreshes the list and the footer. It reaches the adapter and the wishlist
 * service through the fragment's package fields, so it must run after loadWishlists has filled the
 * adapter.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.WishlistBaseItemDto;
import com.jalvefen.smartbip.android.dto.WishlistGenericItemDto;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.util.ViewUtils;

class WishlistsLoadedRunnable implements Runnable {

    final WishlistFragment fragment;

    /**
     * Holds the constructor's selectedShop argument. loadWishlists passes its own argument here,
     * and run() compares it with generic item names.
     */
    final String listId;

    /**
     * The list that loadWishlists read; it is used only for the footer count.
     */
    final Wishlist wishlist;

    WishlistsLoadedRunnable(final WishlistFragment wishlistFragment,
                            final String selectedShop, final Wishlist wishlist2) {
        this.fragment = wishlistFragment;
        this.listId = selectedShop;
        this.wishlist = wishlist2;
    }

    @Override
    public void run() {

        // A non-null listId expands the first generic item whose name matches exactly, case
        // included. That path skips the scroll, footer total and notification below.
        if (listId != null) {
            for (final WishlistBaseItemDto dto : fragment.adapter.getItems()) {
                if (dto instanceof WishlistGenericItemDto) {
                    if (((WishlistGenericItem) dto.getItem()).getName().equals(
                            listId)) {
                        // expandGenericItem inserts the suggestion rows and posts its own refresh
                        // runnable, so this path calls no notifyDataSetChanged. A name with no
                        // matching item leaves the list unrefreshed.
                        fragment.expandGenericItem(dto);
                        break;
                    }
                }
            }
        } else {
            // Otherwise refresh, scroll to the top, show the promo count (0 when null), and
            // notify the wishlist listeners.
            fragment.adapter.notifyDataSetChanged();

            final ListView listView = (ListView) ViewUtils.findView(
                    fragment.getActivity(), ViewIds.wishlist_listview);

            // Position 0 is the header view added in onViewCreated, so this scrolls to the very
            // top.
            listView.setSelection(0);

            final int size = (wishlist.getPromoItems() != null) ? wishlist
                    .getPromoItems().size() : 0;
            final TextView totalText = (TextView) ViewUtils.findView(fragment
                            .getActivity(),
                    ViewIds.wishlist_footer_total_textview);
            totalText.setText(String.valueOf(size));

            // Listeners are notified of the load only on this path.
            fragment.wishlistService.notifyListeners();
        }

    }
}
