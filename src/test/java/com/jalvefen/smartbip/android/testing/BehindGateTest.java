package com.jalvefen.smartbip.android.testing;

import android.os.Looper;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.profile.calls.LoginCall;

import it.app3.android.libs.network.CallQueue;

import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run behind the licence gate, against the replacement server. Scanner
 * screens work too: the ZBar worker's package is instrumented so that Robolectric no-ops its
 * System.loadLibrary("iconv"), and YuvImage gets the JPEG encoder Robolectric leaves out.
 */
@Config(shadows = {ShadowSecurityGate.class, ShadowYuvImage.class}, instrumentedPackages = {"it.app3.android.libs.security",
        "com.jalvefen.smartbip.android.barcode.scanner.workers"})
public abstract class BehindGateTest extends ServerTest {

    /** Signs the seeded user in as the login screen leaves it: credentials applied, user stored. */
    public static User signIn() {
        CredentialsSerializable credentials = new CredentialsSerializable("2600000000017", "3331234567");
        SmartBipApplication.saveCredentials(credentials);
        SmartBipApplication.applyCredentials(credentials);
        LoginCall login = new LoginCall();
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        queue.add(login);
        queue.execute();
        shadowOf(Looper.getMainLooper()).idle();
        SmartBipApplication.saveUser(login.getUser());
        return login.getUser();
    }
}
