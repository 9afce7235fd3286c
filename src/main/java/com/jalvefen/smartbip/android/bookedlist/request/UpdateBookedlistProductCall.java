/*
 * Changes an item's quantity with a PUT on .../blists/{listId}/product/{itemId} whose body holds
 * only that quantity. The inherited showMessage reads the reply into a fresh Bookedlist.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class UpdateBookedlistProductCall extends BookedlistItemCall {

    private static final String logTag = UpdateBookedlistProductCall.class.getSimpleName();

    public UpdateBookedlistProductCall(Bookedlist bookedlist, BookedlistItem bookedlistItem)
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
        method = HttpMethod.Put;
    }

    @Override
    protected void buildRequest() {
        super.buildRequest();

        JSONObject json = new JSONObject();
        try
        {
            // The item's amount goes under the key quantity here, while AddBookedlistProductCall
            // sends the same value under amount. If getAmount() returns null, put removes the key
            // and the body is {}.
            json.put("quantity", bookedlistItem.getAmount());
        }
        catch (Exception ex)
        {
            Logger.error(logTag, ex);
        }

        ((HttpPut)request).addHeader("Content-type", "application/json");
        String encodedJson = json.toString();
        // The body is logged at debug level before it is set, for example {"quantity":3}.
        Logger.debug(logTag, encodedJson);
        try
        {
            ((HttpPut)request).setEntity(new StringEntity(encodedJson, "UTF-8"));
        }
        catch (UnsupportedCharsetException ex)
        {
            Logger.error(logTag, ex);
        }
    }

}
