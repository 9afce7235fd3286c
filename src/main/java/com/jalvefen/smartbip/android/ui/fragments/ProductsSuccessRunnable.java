/*
 * UI-thread step after a products page arrives: it closes the progress dialog, records the total
 * and next offset, merges the products, updates the total label and redraws the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.TextView;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.data.products.requests.CategoryProductsRequest;
import com.jalvefen.smartbip.android.models.Product;

import it.app3.android.libs.network.AbstractCall;

class ProductsSuccessRunnable implements Runnable {
    final ProductsCallback owner;
    final AbstractCall call;

    ProductsSuccessRunnable(ProductsCallback productsCallback, AbstractCall abstractCall) {
        owner = productsCallback;
        call = abstractCall;
    }

    @Override
    public void run() {
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isShowing()) {
            owner.fragment.progressDialog.dismiss();
        }

        owner.fragment.totalCount = ((CategoryProductsRequest)call).getTotal();
        // The next offset is this page's offset plus its size; e.g. offset 20 with page size 20
        // gives 40 for the next loadProducts call.
        owner.fragment.offset = ((CategoryProductsRequest)call).getOffset() + ((CategoryProductsRequest)call).getPageSize();

        // On reload the old rows are dropped so the new page replaces them; otherwise the page is
        // appended.
        if (owner.fragment.reload) {
            owner.fragment.products.clear();
        }

        for (Product p : ((CategoryProductsRequest)call).getProducts()) {
            owner.fragment.products.add(p);
        }

        TextView textView = (TextView) owner.fragment.getActivity().findViewById(ViewIds.products_header_total_textview);
        textView.setText(
                String.format(
                        owner.fragment.getString(StringResourceIds.products_total),
                        Integer.toString(owner.fragment.totalCount)
                )
        );

        // Clears the service's loading flag before the list is redrawn.
        owner.fragment.dataService.setLoading(false);
        owner.fragment.refreshAdapter();

        if (owner.fragment.reload) {
            // After a reload, scroll back to the top of the list.
            owner.fragment.listView.setSelection(0);
        }
    }
}
