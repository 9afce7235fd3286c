/*
 * Loads the current profile from the v2 profile endpoint with an uncached GET and parses the JSON
 * into a fresh User on each response. It matches LoginCall except that the raw body is not kept,
 * so getRawResponse returns null.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.User;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.log.Logger;

public class ProfileCall extends ProfileBaseCall {

    private final static String TAG14 = ProfileCall.class.getSimpleName();

    @Override
    public boolean showMessage(String r) {
        if (super.showMessage(r)) {

            try {
                // A parseJson exception is logged and false is returned, but user keeps the partly
                // filled object.
                user = new User();
                user.parseJson(json);
                return true;
            }
            catch (Exception e) {
                Logger.logException(TAG14, e);
            }
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/profile/v2/profile";
        cacheMode = CacheManager.CacheMode.None;
    }
}
