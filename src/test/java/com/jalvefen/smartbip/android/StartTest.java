/*
 * Robolectric tests over the real start path, run against the server that ServerTest provides. The
 * first checks that the splash activity stops at the security initialization alert and finishes on
 * its positive button. The second checks the concrete classes the application registers. The third
 * sends a login through the active client's queue twice, first without and then with stored
 * credentials.
 */
package com.jalvefen.smartbip.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jalvefen.smartbip.android.barcode.select.dialog.DialogCodeSelector;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.modules.ModuleProvider;
import com.jalvefen.smartbip.android.modules.ModuleRegistry;
import com.jalvefen.smartbip.android.profile.calls.LoginCall;
import com.jalvefen.smartbip.android.shopping.basket.BasketManager;
import com.jalvefen.smartbip.android.smartlist.sync.SmartlistSynchronizer;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.testing.ServerTest;
import com.jalvefen.smartbip.android.ui.FragmentFactory;
import com.jalvefen.smartbip.android.ui.SplashActivity;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistPresenter;
import com.jalvefen.smartbip.android.modules.shops.impl.ShopRepository;

import it.app3.android.libs.StringIds;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as the manifest joins it: the Application, its modules and clients, and the licence gate. */
public class StartTest extends ServerTest {

    @Test
    public void theStartStopsAtTheLicenceDialog() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        // The alert's message must equal the security initialization error string exactly, so in
        // this setup the splash never gets past that check.
        assertEquals(splash.getString(StringIds.error_security_initialization), Screen.alertMessage());
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click handling before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theApplicationRegistersTheRealModules() {
        // Each instanceof check ties one session accessor to one concrete class, so registering a
        // different module for that role fails this test.
        ModuleProvider session = AppRegistry.getSession();

        assertTrue(session instanceof ModuleRegistry);
        assertTrue(AppRegistry.getActivityFactory() instanceof FragmentFactory);
        assertTrue(session.getCartHandler() instanceof BasketManager);
        assertTrue(session.getSmartlistManager() instanceof SmartlistSynchronizer);
        assertTrue(session.getWishlistService() instanceof WishlistPresenter);
        assertTrue(session.getShopService() instanceof ShopRepository);
        assertTrue(session.getCodeSelector() instanceof DialogCodeSelector);
    }

    @Test
    public void aQueuedCallAnswersTheChallengeWithTheStoredCredentials() throws Exception {
        // Without credentials the server's challenge reaches onUnauthorized, and onFinish is never
        // called.
        RecordingListener anonymous = runLogin();
        assertTrue(anonymous.unauthorized);
        assertFalse(anonymous.finished);

        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        // The credentials are loaded back and applied to the client before the second login, so
        // that login goes through the stored-credentials path.
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        RecordingListener known = runLogin();
        assertTrue(known.finished);
        // The expected first name is what the test server returns for these credentials.
        assertEquals("Maria", ((LoginCall) known.call).getUser().getFirstname());
    }

    private static RecordingListener runLogin() {
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        RecordingListener listener = new RecordingListener();
        LoginCall call = new LoginCall();
        call.setListener(listener);
        queue.add(call);
        // execute sends the queued call; idling the main looper then runs any callbacks posted to
        // the main thread, so the flags are set before they are read.
        queue.execute();
        shadowOf(Looper.getMainLooper()).idle();
        return listener;
    }

    /**
     * Records which callbacks fired; every other callback keeps the behaviour inherited from
     * LoggingCallListener.
     */
    static final class RecordingListener extends LoggingCallListener {
        boolean unauthorized;
        boolean finished;
        AbstractCall call;

        @Override
        public void onUnauthorized(AbstractCall call) {
            unauthorized = true;
        }

        @Override
        public void onFinish(AbstractCall call) {
            finished = true;
            this.call = call;
        }
    }
}
