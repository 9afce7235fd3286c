/*
 * Switches the current item to KG with an amount of 1, redraws the item fragment, and hides the
 * cancel-edit button in the view given at construction.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.util.ViewUtils;

class ConfirmEditClickListener implements View.OnClickListener {

    ConfirmEditClickListener(BookedlistItemFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        fragment.item.setAmountUm(BookedlistItem.UM.KG);
        fragment.item.setAmount(1);
        fragment.updateView();
        // this.view is the view passed in at construction, not the clicked one.
        ViewUtils.setVisible(this.view, ViewIds.bookedlist_item_cancel_edit_button, false);
    }

    final BookedlistItemFragment fragment;
    final View view;
}
