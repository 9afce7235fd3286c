/*
 * Fetches the signed-in user's profile from the v2 login endpoint with an uncached GET and parses
 * the JSON into a new User, held in the inherited user field. showMessage returns true only when
 * the parent accepts the body and User.parseJson completes.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.User;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.log.Logger;

public class LoginCall extends ProfileBaseCall {

    private static final String TAG13 = LoginCall.class.getSimpleName();

    @Override
    public boolean showMessage(String r) {
        // The body is kept as it came, so a refused login can show the server's text.
        rawResponse = r;
        if (super.showMessage(r)) {

            try {
                // A new User is made for each response. If parseJson throws, getUser returns this
                // partly filled object while false is returned.
                user = new User();
                user.parseJson(json);
                return true;
            }
            catch (Exception e) {
                Logger.logException(TAG13, e);
            }
        }

        return false;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/profile/v2/login";
        cacheMode = CacheManager.CacheMode.None;
    }
}
