package com.jalvefen.smartbip.android.testing;

import android.app.Activity;

import it.app3.android.libs.security.SecurityGate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: lets a test begin behind the licence gate, which stays in force in the app. */
@Implements(SecurityGate.class)
public class ShadowSecurityGate {

    @Implementation
    public static boolean checkSecurity(Activity activity) {
        return false;
    }
}
