/*
 * Builds the dashboard grid once it has been posted to the parent layout. Tiles go three to a row,
 * and each is inflated with its item's image and a click listener from createActionListener. Each
 * finished row is handed to addRow, which appends it to the parent.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.DashboardItem;

import java.util.List;

class DashboardItemsRunnable implements Runnable {
    final HomeDashboardFragment homeFragment;
    final List items;
    final LinearLayout layout;

    DashboardItemsRunnable(HomeDashboardFragment fragment, List items, LinearLayout layout) {
        this.homeFragment = fragment;

        this.items = items;

        this.layout = layout;
    }

    @Override public void run() {
        int itemsPerRow = 3;
        // Converts 4 dp to pixels for the current screen density; the result is used as the margin
        // on all four sides of each tile.
        int dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                homeFragment.getActivity().getResources().getDisplayMetrics());

        LinearLayout rowView = null;

        for (int i = 0; i < items.size(); i++) {
            // start a new row; the finished one is added to the parent
            if (i % itemsPerRow == 0) {
                // On the first pass rowView is null and addRow ignores it. Each later pass appends
                // the row just filled, with bottom gravity. With six items, for example, row one
                // is added at i=3 with BOTTOM and row two after the loop with TOP.
                homeFragment.addRow(rowView, this.layout, Gravity.BOTTOM);
                rowView = new LinearLayout(homeFragment.getActivity());
            }

            final View itemView = LayoutInflater.from(homeFragment.getActivity()).inflate(Layout.dashboard_item_layout, null);
            ((ImageView) itemView.findViewById(ViewIds.dashboard_item_imageview))
                    .setImageResource(((DashboardItem) items.get(i)).getImageResourceId());

            itemView.setOnClickListener(homeFragment.createActionListener(((DashboardItem) items.get(i)).getAction()));

            // Width 0 with weight 1 splits the row equally among its tiles, so in a last row of
            // two items each tile takes half the width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            lp.setMargins(dp4, dp4, dp4, dp4);

            rowView.addView(itemView, lp);
        }

        // Appends the last row. With an empty list rowView is still null here, so nothing is
        // added.
        homeFragment.addRow(rowView, this.layout, Gravity.TOP);
    }
}
