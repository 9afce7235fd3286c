/*
 * Confirms a list on the server with a POST to the list's confirm path. The JSON body carries the
 * list's notes and the customer's email and mobile. Success depends only on the HTTP status, and
 * the response body is not read.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBookedlistCall extends AbstractCall {

    private static final String logTag = ConfirmBookedlistCall.class.getSimpleName();

    private Bookedlist bookedlist;

    public ConfirmBookedlistCall(Bookedlist bookedlist)
    {
        relativePath =
                "smartbip-portal-api/api/lists/v1/blists/" +
                        bookedlist.getId() +
                        "/confirm";
        this.bookedlist = bookedlist;
    }

    @Override
    public boolean showMessage(String message) {
        // The message argument is ignored, and any non-error status counts as success.
        return !isErrorStatus();
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Post;
    }

    @Override
    protected void buildRequest() {
        // Must run first, because the lines below cast the request it builds to HttpPost and
        // attach the header and body to it. Any other request type would throw ClassCastException.
        super.buildRequest();

        JSONObject json = new JSONObject();
        try
        {
            // putOpt skips null values, so a list with no notes and no contacts sends the body {}.
            json.putOpt("notes", bookedlist.getNotes());
            json.putOpt("customerEmail", bookedlist.getCustomerEmail());
            json.putOpt("customerMobile", bookedlist.getCustomerMobile());
        }
        catch (JSONException ex)
        {
            Logger.error(logTag, ex);
        }
        ((HttpPost)request).addHeader("Content-type", "application/json");
        String encodedJson = json.toString();
        try
        {
            ((HttpPost)request).setEntity(new StringEntity(encodedJson, "UTF-8"));
        }
        catch (UnsupportedCharsetException ex)
        {
            Logger.error(logTag, ex);
        }
    }

}
