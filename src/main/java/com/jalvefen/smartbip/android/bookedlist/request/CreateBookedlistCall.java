/*
 * Creates a list on the server with a POST. The JSON body holds the list's own fields and, when a
 * user is stored, that user's profile id, first card and full name. Path and method are both set
 * in dismiss() rather than in the constructor. Success is judged only by the HTTP status.
 */
package com.jalvefen.smartbip.android.bookedlist.request;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.User;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateBookedlistCall extends AbstractCall {

    private static final String logTag = CreateBookedlistCall.class.getSimpleName();

    private Bookedlist bookedlist;

    public CreateBookedlistCall(Bookedlist bookedlist)
    {
        this.bookedlist = bookedlist;
    }

    @Override
    public boolean showMessage(String message) {
        return !isErrorStatus();
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Post;
        // This path carries no id and is assigned here, so relativePath stays unset until
        // dismiss() has run.
        relativePath = "smartbip-portal-api/api/lists/v1/blists";
    }

    @Override
    protected void buildRequest() {
        super.buildRequest();

        JSONObject json = new JSONObject();
        try
        {
            // putOpt leaves out null values, so the body carries only the fields that are set. The
            // id the app gave the new list is sent too, as its later calls address it by that id.
            json.putOpt("id", bookedlist.getId());
            json.putOpt("title", bookedlist.getTitle());
            json.putOpt("storeId", bookedlist.getStoreId());
            json.putOpt("retailerId", bookedlist.getRetailerId());
            json.putOpt("areaId", bookedlist.getAreaId());
            json.putOpt("storeDescription", bookedlist.getStoreDescription());


            // With no stored user, the three customer fields are left out and only the list fields
            // are sent.
            User u = SmartBipApplication.loadUser();
            if (u != null) {
                json.putOpt("profileId", u.getId());
                // Only the first card is sent. An empty card list gives null, which putOpt skips.
                json.putOpt("customerCard", u.getCards().isEmpty() ? null : u.getCards().get(0));
                // Concatenation writes a null name as text, so firstname "A" with a null lastname
                // gives "A null".
                json.putOpt("customerDescription", u.getFirstname() + " " + u.getLastname());
            }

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
