/*
 * Click handler that reads the basket's last item at click time. It starts the item detail
 * activity, whose class comes from the activity factory.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

/**
 * Opens the detail of the basket's last item, the cart handler's selected item, where its quantity
 * is changed or it is deleted.
 */
class LastItemClickListener implements View.OnClickListener {
    final BasketFragment fragment;

    LastItemClickListener(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The item must be non-null here, since getElementsNumber is called on it below.
        ShoppedItem item = fragment.basketManager.getBasket().getLastItem();
        Intent intent = new Intent(fragment.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingItemDetail));
        // Both extra keys must match the ones the detail activity reads.
        intent.putExtra("EXTRA_ShoppedItem", item);
        // The count is sent as its own extra, taken from the same item at click time.
        intent.putExtra("EXTRA_ShoppedItemsNumber", item.getElementsNumber());
        fragment.getActivity().startActivity(intent);
    }
}
