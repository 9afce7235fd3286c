/*
 * Runs on the UI thread after a successful advice fetch. It dismisses the dialog, stores the
 * fetched advices on the fragment and rebuilds the adapter. Advices are grouped in pairs per row
 * under two section headers.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.dto.MultipleAdviceDto;
import com.jalvefen.smartbip.android.dto.MultipleAdviceSectionDto;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.content.request.ShopAdviceListRequest;

import it.app3.android.libs.network.AbstractCall;

import java.util.ArrayList;
import java.util.List;

class PopulateAdvicesRunnable implements Runnable {
    final LoadAdvicesCallback parent;
    final AbstractCall call;

    PopulateAdvicesRunnable(LoadAdvicesCallback loadAdvicesCallback, AbstractCall abstractCall) {
        this.parent = loadAdvicesCallback;
        this.call = abstractCall;
    }

    public void run() {
        this.parent.dialog.dismiss();
        // The cast assumes the finished call is a ShopAdviceListRequest, the request the content
        // service issues for this fetch.
        this.parent.fragment.advices = ((ShopAdviceListRequest) this.call).getAdvices();

        // Clearing first means a repeated load replaces the rows instead of appending to them.
        this.parent.fragment.adapter.clear();

        // Walks the list two at a time. With five advices, i is 0, 2 and 4, giving rows (0,1),
        // (2,3) and (4). An empty list adds no rows at all, not even a header.
        for (int i = 0; i < parent.fragment.advices.size(); i+=2) {
            // The first header goes before the first pair, so only advices 0 and 1 sit under the
            // top section.
            if (i == 0){
                this.parent.fragment.adapter.add(new MultipleAdviceSectionDto(null, this.parent.fragment.getString(StringResourceIds.shop_advice_on_top)));
            }

            // The archive header appears only when a third advice exists; everything from index 2
            // onward falls under it.
            if (i == 2){
                this.parent.fragment.adapter.add(new MultipleAdviceSectionDto(null, this.parent.fragment.getString(StringResourceIds.shop_advice_archive)));
            }

            MultipleModel couple = new MultipleModel();
            List<ShopAdvice> coupleList = new ArrayList<>();
            coupleList.add(parent.fragment.advices.get(i));
            // A trailing odd advice, such as index 4 of five, becomes a row holding a single item.
            if (i + 1 < parent.fragment.advices.size()) {
                coupleList.add(parent.fragment.advices.get(i + 1));
            }
            couple.setItems(coupleList);
            this.parent.fragment.adapter.add(new MultipleAdviceDto(this.parent.fragment.picasso, couple));
        }

        // A single notify after all additions refreshes the list once, not once per row.
        this.parent.fragment.adapter.notifyDataSetChanged();
    }
}
