/*
 * Removes one item from a list with a DELETE on .../blists/{listId}/product/{itemId}. No body is
 * added, and the inherited showMessage reads the reply into a fresh Bookedlist.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.libs.network.AbstractCall.HttpMethod;

public class DeleteBookedlistProductCall extends BookedlistItemCall {

    public DeleteBookedlistProductCall(Bookedlist bookedlist, BookedlistItem bookedlistItem)
    {
        super(bookedlist, bookedlistItem);
        relativePath =
                "smartbip-portal-api/api/lists/v1/blists/" +
                bookedlist.getId() +
                "/product/" +
                bookedlistItem.getId();
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Delete;
    }

}
