/*
 * Base of the tests that need the licence gate passed and scanner screens that can decode, built
 * on ServerTest. Its helpers bring the app to a ready home: launch opens the home and waits for
 * the threads that opening started. signIn also logs in through the menu and returns once the
 * dashboard is back with tiles. Both take a snapshot of the threads alive before acting, so that
 * settle waits only for the ones the action started.
 */
package com.jalvefen.smartbip.android.testing;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.HomeDashboardFragment;

import java.util.Set;

import org.robolectric.annotation.Config;

/**
 * Base of the tests that run behind the licence gate, against the replacement server. Scanner
 * screens work too: the ZBar worker's package is instrumented so that Robolectric no-ops its
 * System.loadLibrary("iconv"), and YuvImage gets the JPEG encoder Robolectric leaves out.
 */
@Config(shadows = {ShadowSecurityGate.class, ShadowYuvImage.class}, instrumentedPackages = {"it.app3.android.libs.security",
        "com.jalvefen.smartbip.android.barcode.scanner.workers"})
public abstract class BehindGateTest extends ServerTest {

    /** Opens the home from the launcher (HomeTest.openHome) and lets the loads it started end. */
    public static HomeSlidingMenuActivity launch() throws Exception {
        // The snapshot comes before opening, so threads from earlier steps are not waited on.
        Set<Thread> before = threads();
        HomeSlidingMenuActivity home = HomeTest.openHome();
        settle(before);
        return home;
    }

    /**
     * Opens the home from the launcher and signs the seeded user in as a user does: the menu's
     * "Utente", card number and password in the login screen, its button; returns the home once
     * the dashboard is back.
     */
    public static HomeSlidingMenuActivity signIn() throws Exception {
        HomeSlidingMenuActivity home = launch();
        HomeTest.clickMenuRow(home, "Utente");
        ((TextView) home.findViewById(ViewIds.login_username_edittext)).setText("2600000000017");
        ((TextView) home.findViewById(ViewIds.login_password_edittext)).setText("3331234567");
        Set<Thread> before = threads();
        // The login button starts the sign-in; threads from the snapshot on are settled once the
        // dashboard is back.
        home.findViewById(ViewIds.login_start_button).performClick();
        // The login replaces the content frame. The wait ends, within 10000 ms, when the dashboard
        // fragment is back and its layout has rows.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof HomeDashboardFragment
                && ((ViewGroup) home.findViewById(ViewIds.house_dashboard_layout)).getChildCount() > 0, 10000);
        settle(before);
        return home;
    }
}
