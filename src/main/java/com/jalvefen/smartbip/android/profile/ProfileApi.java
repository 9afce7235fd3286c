/*
 * Declares the profile operations a module offers on top of ModuleLifecycle: loading and updating
 * the profile, loyalty data and offers, sign-up, password recovery and Facebook login. Every
 * operation other than setChanged and isLoggedIn takes a LoggingCallListener to be told of the
 * outcome.
 */
package com.jalvefen.smartbip.android.profile;

import android.app.Activity;
import android.location.Location;

import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

import it.app3.android.libs.network.LoggingCallListener;

public interface ProfileApi extends ModuleLifecycle {

    void loadProfile(LoggingCallListener listener);

    void loginWithFacebook(Activity activity, LoggingCallListener listener);

    void updateProfile(User revisedUser, LoggingCallListener listener);

    void signUp(String username, String password, Location location, LoggingCallListener listener);

    void recoverPassword(String cardNumber, String email, LoggingCallListener listener);

    void setChanged(boolean flag);

    void loadLoyalty(LoggingCallListener listener);

    boolean isLoggedIn();

    void loadOffers(LoggingCallListener listener);
}
