/*
 * Click handler for rows of the smartlist adapter. It opens the item detail activity for the
 * clicked item, and rows whose DTO carries no item are ignored.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.dto.SmartlistItemDto;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class ItemOpenCallback implements DtoClickListener {
    final SmartlistFragment fragment;

    ItemOpenCallback(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> parent, View view) {
        // The cast assumes every row that reaches this listener is a SmartlistItemDto; any other
        // DTO type throws ClassCastException.
        SmartlistItem item = ((SmartlistItemDto) dto).getItem();
        if (item != null) {
            Intent i = new Intent(this.fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.SmartlistItemDetail));
            // The item travels as an intent extra under this key, so the receiving activity must
            // read the same key.
            i.putExtra("EXTRA_SHOPLISTITEM", item);
            // Uses the same request code as SmartlistAddItemClickListener, so results from editing and
            // from adding an item come back the same way.
            this.fragment.startActivityForResult(i, 100);
        }
    }
}
