/*
 * Rebuilds the initiatives list on the UI thread from a finished ShopAdviceSummaryRequest. It
 * stores the advices on the fragment and replaces the adapter contents with a section header
 * followed by rows of advices. It then notifies the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.content.request.ShopAdviceSummaryRequest;
import com.jalvefen.smartbip.android.dto.MultipleAdviceDto;
import com.jalvefen.smartbip.android.dto.MultipleAdviceSectionDto;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.network.AbstractCall;

import java.util.ArrayList;

class BuildListRunnable implements Runnable {
    final AbstractCall call;

    final InitiativeCall owner;

    BuildListRunnable(InitiativeCall owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        this.owner.dialog.dismiss();
        // The call must be a ShopAdviceSummaryRequest. The fragment keeps the returned list for
        // later use.
        this.owner.fragment.shopAdvices = ((ShopAdviceSummaryRequest) this.call).getAdvices();
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        this.owner.fragment.adapter.clear();
        this.owner.fragment.adapter.add(new MultipleAdviceSectionDto(null, this.owner.fragment.getString(StringResourceIds.shop_advice_on_top)));
        // Group the advices two per row
        int i = 0;
        while (i < this.owner.fragment.shopAdvices.size()) {
            MultipleModel mm = new MultipleModel();
            ArrayList<ShopAdvice> advices = new ArrayList<>();
            advices.add(this.owner.fragment.shopAdvices.get(i));
            // The second slot is filled only when that index exists. For example, 5 advices give
            // the rows [0,1], [2,3] and [4]. An empty list leaves only the section header.
            if (i + 1 < this.owner.fragment.shopAdvices.size()) {
                advices.add(this.owner.fragment.shopAdvices.get(i + 1));
            }
            mm.setItems(advices);
            this.owner.fragment.adapter.add(new MultipleAdviceDto(this.owner.fragment.picasso, mm));
            i += 2;
        }
        this.owner.fragment.adapter.notifyDataSetChanged();
    }
}
