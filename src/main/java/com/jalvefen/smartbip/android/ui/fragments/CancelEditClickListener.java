package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.util.ViewUtils;

/**
 * Resets the current item to one piece (UM.PZ) and hides the cancel-edit button. Requires
 * fragment.item to be non-null.
 */
class CancelEditClickListener implements View.OnClickListener {

    CancelEditClickListener(BookedlistItemFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        fragment.item.setAmountUm(BookedlistItem.UM.PZ);
        fragment.item.setAmount(1);
        fragment.updateView();
        // this.view is the constructor's view, not the clicked one, which the parameter shadows.
        ViewUtils.setVisible(this.view, ViewIds.bookedlist_item_cancel_edit_button, false);
    }

    final BookedlistItemFragment fragment;
    final View view;
}
