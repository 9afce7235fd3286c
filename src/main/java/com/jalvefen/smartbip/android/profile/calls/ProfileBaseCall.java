/*
 * Shares the user and raw-body fields between LoginCall and ProfileCall; its empty dismiss leaves
 * the method, path and cache mode to those subclasses.
 */
package com.jalvefen.smartbip.android.profile.calls;

import com.jalvefen.smartbip.android.models.User;

import it.app3.android.libs.network.calls.JsonResponseCall;

public class ProfileBaseCall extends JsonResponseCall {

    protected User user;
    /**
     * Only LoginCall sets this, so for ProfileCall it stays null.
     */
    protected String rawResponse;

    @Override
    protected void dismiss() {
    }

    public User getUser() {
        return user;
    }

    public String getRawResponse() {
        return rawResponse;
    }

}
