/*
 * Fetches a paged JSON list of a bookedlist's products and turns each element of the response's
 * data array into a BookedlistItem. The constructor sends the retailer and the two date strings as
 * request parameters. showMessage parses the data, and getItems then returns the collected list.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.PagedJsonCall;
import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class BookedlistProductsCall extends PagedJsonCall {

    private static final String tag = BookedlistProductsCall.class.getSimpleName();

    /**
     * Only showMessage fills this list, and this class never clears it, so the caller reads it
     * through getItems once the call has finished.
     */
    private final List<BookedlistItem> items = new ArrayList<BookedlistItem>();

    public BookedlistProductsCall(String bookedlist, String retailer, String startingDate, String endingDate) {
        super(bookedlist, null, null);
        addParam("retailer", retailer);
        addParam("area", startingDate);
        addParam("store", endingDate);
        relativePath = "/smartbip-portal-api/api/lists/v1/blists/products";
    }

    @Override
    public boolean showMessage(String content) {
        // Parsing runs only when the superclass accepts the content. A failure on any element is
        // logged and gives false, but the elements before it stay in items. For example, if
        // element 2 of 5 fails, items holds 2.
        if (super.showMessage(content)) {
            try {
                for (int i = 0; i < data.length(); i++) {
                    BookedlistItem item = new BookedlistItem();
                    item.loadFromJson(data.getJSONObject(i));
                    items.add(item);
                }
                return true;
            } catch (Exception e) {
                Logger.debugException(tag, e);
            }
        }

        return false;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
    }

    public List<BookedlistItem> getItems() {
        return items;
    }

}
