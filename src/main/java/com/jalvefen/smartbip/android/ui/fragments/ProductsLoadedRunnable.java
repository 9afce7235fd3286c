package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.TextView;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.data.products.requests.CategoryProductsRequest;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

/**
 * Applies a finished product page call on the UI thread, working through the callback's fragment.
 * It dismisses the progress dialog if one is showing and refreshes the host's secondary fragment.
 * It copies products, total and next offset from the call into that fragment, refreshes its
 * adapter and header total, then clears the loading flag.
 */
class ProductsLoadedRunnable implements Runnable {

    final AbstractCall call;
    final ProductsPageCallback fragment;

    ProductsLoadedRunnable(ProductsPageCallback fragment, AbstractCall call) {
        this.fragment = fragment;
        this.call = call;
    }

    @Override
    public void run() {
        // The dialog may never have been created or may already be closed, so it is dismissed only
        // when present and showing.
        if (fragment.fragment.progressDialog != null && fragment.fragment.progressDialog.isShowing()) {
            fragment.fragment.progressDialog.dismiss();
        }

        ((HomeSlidingMenuActivity) fragment.fragment.getActivity()).getSecondaryFragment().refresh();

        fragment.fragment.products = ((CategoryProductsRequest) call).getProducts();
        fragment.fragment.totalCount = ((CategoryProductsRequest) call).getTotal();
        // The next offset is the offset just loaded plus the page size; offset 20 with page size
        // 20 gives 40.
        fragment.fragment.offset = ((CategoryProductsRequest) call).getOffset() + ((CategoryProductsRequest) call).getPageSize();

        fragment.fragment.refreshAdapter();
        ((TextView) fragment.fragment.getActivity().findViewById(ViewIds.products_header_total_textview))
                .setText(String.format(fragment.fragment.getString(StringResourceIds.products_total), Integer.toString(fragment.fragment.totalCount)));

        // Cleared last, after products, offset and header have been updated.
        fragment.fragment.dataService.setLoading(false);
    }
}
