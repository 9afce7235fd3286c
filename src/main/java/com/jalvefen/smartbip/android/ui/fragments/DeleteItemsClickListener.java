/*
 * Click handler that asks for confirmation before removing the items of the list shown in the
 * detail fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class DeleteItemsClickListener implements View.OnClickListener {
    final SmartlistDetailFragment fragment;

    DeleteItemsClickListener(SmartlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Passes itself to the confirm listener, which reaches the fragment through this object's
        // fragment field. Nothing is removed unless the positive button is pressed.
        DialogHelper.showConfirmDialog(fragment.getActivity(), fragment.getString(StringResourceIds.smartlist_delete_items_selected_message), fragment.getString(StringResourceIds.confirm), fragment.getString(StringResourceIds.cancel), new DeleteItemsConfirmListener(this));
    }
}
