/*
 * Registers a new account by POSTing a JSON body to the v2 signup endpoint. The body holds the
 * username and password, plus latitude and longitude when a Location is given. The class extends
 * AbstractCall directly, so no JSON response parsing is done. The fields are set once in the
 * constructor and read in buildRequest.
 */
package com.jalvefen.smartbip.android.profile.calls;

import android.location.Location;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.log.Logger;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class SignUpCall  extends AbstractCall {

    private final static String TAG = SignUpCall.class.getSimpleName();
    protected String username;
    protected String password;
    protected Location location;

    public SignUpCall(String username2, String password2, Location l) {
        username = username2;
        password = password2;
        location = l;
    }

    @Override
    public boolean showMessage(String r) {
        // Accepts any response body, including an empty one; the outcome is not read from the body
        // here.
        return true;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Post;
        relativePath = "smartbip-portal-api/api/profile/v2/signup";
        cacheMode = CacheManager.CacheMode.None;
    }

    @Override
    protected void buildRequest() {

        // Runs first so the request exists before the HttpPost casts; the Post method comes from
        // dismiss.
        super.buildRequest();

        try {

            ((HttpPost)request).addHeader("Content-type", "application/json");

            JSONObject obj = new JSONObject();

            obj.put("username", username);
            obj.put("password", password);

            // Coordinates are sent only when a Location is given, as two numbers; without one the
            // body holds just the two credentials.
            if (location != null) {
                obj.put("latitude", location.getLatitude());
                obj.put("longitude", location.getLongitude());
            }

            ((HttpPost) request).setEntity(new StringEntity(obj.toString(), "UTF-8"));

        } catch (Exception e) {
            // Any failure while building the body is only logged, leaving the request without the
            // JSON entity.
            Logger.logException(TAG, e);
        }
    }
}
