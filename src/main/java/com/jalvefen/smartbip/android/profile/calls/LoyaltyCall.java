/*
 * Fetches loyalty data from the v2 loyalty endpoint with an uncached GET and turns the JSON into a
 * Loyalty through Loyalty.fromJson. getLoyalty returns null until a response arrives. showMessage
 * returns true only when the body is accepted and parsed without an exception.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.Loyalty;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.log.Logger;

public class LoyaltyCall extends JsonResponseCall {

    private final static String TAG = LoyaltyCall.class.getSimpleName();

    private Loyalty loyalty;

    @Override
    public boolean showMessage(String r) {
        if (super.showMessage(r)) {
            try {
                // Created before parsing, so a failed fromJson leaves a partly filled Loyalty here
                // even though false is returned.
                loyalty = new Loyalty();
                loyalty.fromJson(json);
                return true;
            }
            catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/profile/v2/loyalty";
        cacheMode = CacheManager.CacheMode.None;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }
}
