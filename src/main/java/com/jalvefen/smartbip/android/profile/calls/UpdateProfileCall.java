/*
 * Sends the given User to the v2 update endpoint as the JSON body of an uncached PUT, built from
 * User.toJson. Like SignUpCall it extends AbstractCall directly and showMessage accepts every
 * body, so the server's reply is not checked here.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.User;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.log.Logger;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;

public class UpdateProfileCall extends AbstractCall {

    private static final String TAG = UpdateProfileCall.class.getSimpleName();

    protected User user;

    public UpdateProfileCall(User user2) {
        user = user2;
    }

    @Override
    public boolean showMessage(String r) {
        return true;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Put;
        relativePath = "smartbip-portal-api/api/profile/v2/update";
        cacheMode = CacheManager.CacheMode.None;
    }

    @Override
    protected void buildRequest() {

        // Must run first: the HttpPut casts below need the request it creates, with the Put method
        // set in dismiss.
        super.buildRequest();

        // The user is logged through its string form before the body is built.
        Logger.log(TAG, "requesting update for user: " + user);

        // A null user makes toJson throw inside this try, so the failure is only logged and no
        // body is attached.
        try {

            ((HttpPut)request).addHeader("Content-type", "application/json");

            ((HttpPut) request).setEntity(new StringEntity(user.toJson(), "UTF-8"));

        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }
}
