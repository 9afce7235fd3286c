/*
 * Deletes a whole list with a DELETE on the list's path, which the constructor builds from the
 * list id. This class adds no body, and success means a non-error HTTP status.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;

import it.app3.android.libs.network.AbstractCall;

public class DeleteBookedlistCall extends AbstractCall {

    private static final String logTag = DeleteBookedlistCall.class.getSimpleName();

    public DeleteBookedlistCall(Bookedlist bookedlist)
    {
        relativePath = "smartbip-portal-api/api/lists/v1/blists/" + bookedlist.getId();
    }

    @Override
    public boolean showMessage(String message) {
        return !isErrorStatus();
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Delete;
    }

}
