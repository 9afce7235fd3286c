/*
 * Renames a list with a PUT on the list's path whose JSON body holds only the title; other list
 * fields are not sent. The response JSON is then parsed into a new Bookedlist, which
 * getBookedlist() returns.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.models.Bookedlist;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBookedlistCall extends JsonResponseCall {

    private static final String logTag = UpdateBookedlistCall.class.getSimpleName();

    private Bookedlist bookedlist;

    public UpdateBookedlistCall(Bookedlist bookedlist)
    {
        this.bookedlist = bookedlist;
        relativePath = "smartbip-portal-api/api/lists/v1/blists/" + bookedlist.getId();
    }

    @Override
    public boolean showMessage(String message)
    {
        if( super.showMessage(message) )
        {
            try
            {
                // The field is replaced before parsing. Once the base check passes,
                // getBookedlist() no longer returns the instance given to the constructor, even if
                // parsing then fails.
                bookedlist = new Bookedlist();
                bookedlist.loadFromJson(json);
            }
            catch (Exception ex)
            {
                Logger.debug(logTag, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Put;
    }

    @Override
    protected void buildRequest() {
        // Must come first, because the request it builds is cast to HttpPut below, matching the
        // Put chosen in dismiss(). Any other request type throws ClassCastException.
        super.buildRequest();

        JSONObject json = new JSONObject();
        try
        {
            // putOpt skips a null title, which leaves the body {}.
            json.putOpt("title", bookedlist.getTitle());
        }
        catch (JSONException ex)
        {
            Logger.error(logTag, ex);
        }
        ((HttpPut)request).addHeader("Content-type", "application/json");
        String encodedJson = json.toString();
        try
        {
            ((HttpPut)request).setEntity(new StringEntity(encodedJson, "UTF-8"));
        }
        catch (UnsupportedCharsetException ex)
        {
            Logger.error(logTag, ex);
        }
    }

    public Bookedlist getBookedlist() {
        return bookedlist;
    }
}
