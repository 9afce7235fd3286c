/*
 * Sends the Facebook account data held by a GraphUser to the login endpoint as a JSON POST body
 * and reads the server's answer into a User. dismiss sets the method, path and cache mode,
 * buildRequest attaches the body, and showMessage decides from the parsed JSON whether the login
 * succeeded. On success getUser returns the filled User; otherwise it holds the unfilled one
 * created in the constructor.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.User;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.log.Logger;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class FacebookLoginCall extends JsonResponseCall {

    protected static final String TAG = FacebookLoginCall.class.getSimpleName();
    private final User user;
    private final GraphUser graphUser;
    /**
     * Set from errore_msg when login parses to 0; otherwise it stays null.
     */
    private String errorMessage;

    public FacebookLoginCall(GraphUser u) {
        user = new User();
        graphUser = u;
    }

    private void parseUser(JSONObject obj) {

        // A missing key becomes null instead of throwing, since optString is given null as its
        // fallback.
        user.setFirstname(obj.optString("nome", null));
        user.setLastname(obj.optString("cognome", null));
        user.setFavoriteShopId(obj.optString("pdv", null));

        // The card list is replaced rather than appended to, so it holds at most the one
        // carta_nectar value.
        user.setCards(new ArrayList<String>());

        String card = obj.optString("carta_nectar", null);

        if (card != null) {
            user.getCards().add(card);
        }
    }

    @Override
    public boolean showMessage(String r) {

        // Only a body that the JsonResponseCall parent accepts gets this far.
        if (super.showMessage(r)) {
            try {
                // login is read as a string and parsed: "1" means logged in and "0" means refused.
                // A missing or non-numeric value makes parseInt throw, and the catch turns that
                // into false.
                boolean logged = (Integer.parseInt(json.optString("login", null)) != 0);
                if (!logged) {
                    errorMessage = json.optString("errore_msg", null);
                }
                else {
                    parseUser(json);
                    return true;
                }
            }
            catch (Exception e) {
                // a malformed response counts as a failed login
            }
        }

        return false;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Post;
        relativePath = "/api/login_face_raw.php";
        cacheMode = CacheManager.CacheMode.None;
    }

    public User getUser() {
        return user;
    }

    @Override
    protected void buildRequest() {
        // Runs first so that request, which the casts below treat as an HttpPost, is in place; the
        // Post method comes from dismiss.
        super.buildRequest();

        // The body is the GraphUser's own JSON form, sent as UTF-8 text.
        JSONObject obj = graphUser.toJson();

        ((HttpPost) request).addHeader("Content-type", "application/json");

        String s = obj.toString();
        Logger.log(TAG, "param POST: " + s);

        try {
            ((HttpPost) request).setEntity(new StringEntity(s, "UTF-8"));
        } catch (UnsupportedCharsetException e) {
            // If creating the entity fails, the exception is only logged and the request carries
            // no body.
            Logger.logException(TAG, e);
        }
    }
}
