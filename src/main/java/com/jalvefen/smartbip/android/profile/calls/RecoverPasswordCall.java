/*
 * Posts an email and a carta_nectar value to the password-recovery endpoint and reads the outcome
 * from the JSON error_code. A zero or missing code means success. Any other code stores
 * error_description for getErrorDescription and returns false.
 */
package com.jalvefen.smartbip.android.profile.calls;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.cache.CacheManager;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class RecoverPasswordCall extends JsonResponseCall {

    protected final static String TAG = RecoverPasswordCall.class.getSimpleName();
    private String errorDescription;

    public RecoverPasswordCall(String email, String card) {
        // The parameters are added once, at construction; how they are encoded is left to
        // addParam.
        addParam("email", email);
        addParam("carta_nectar", card);
    }

    @Override
    public boolean showMessage(String r) {

        if (super.showMessage(r)) {
            try {
                // optInt falls back to 0, so a body without error_code counts as success. Example:
                // {"error_code":2,"error_description":"x"} returns false and stores "x".
                int errorCode = json.optInt("error_code", 0);
                if (errorCode != 0) {
                    // Null when the server sends a non-zero code without a description.
                    errorDescription = json.optString("error_description", null);
                }
                else {
                    return true;
                }
            }
            catch (Exception e) {
                // a malformed response counts as a failure
            }
        }
        return false;
    }

    @Override
    protected void dismiss() {
        method = AbstractCall.HttpMethod.Post;
        relativePath = "/api/recupero_password.php";
        cacheMode = CacheManager.CacheMode.None;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
