/*
 * Robolectric tests that start the app the way the launcher does and check the home it ends on.
 * The splash runs first, and after about two seconds of main-looper time it starts either the
 * sliding-menu home or the NFC button home. The tests then drive that home: side menu rows,
 * dashboard tiles, banners, sign-in from stored credentials, logout, settings and the info pages.
 * The public static helpers are shared with other test classes and build on each other:
 * launchedHome feeds openHome and openNfcHome, and these feed the signed-in variants. Credentials
 * must be stored in SmartBipApplication before the home opens, because the home tries to sign in
 * when it starts. The tests also share the replacement server's data, which one test edits and
 * then restores.
 */
package com.jalvefen.smartbip.android.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.ui.fragments.OurVisionFragment;
import com.jalvefen.smartbip.android.ui.fragments.SettingsFragment;
import com.jalvefen.smartbip.android.ui.fragments.WebViewFragment;
import com.jalvefen.smartbip.android.ui.fragments.WhoWeAreFragment;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.FeedsActivity;
import com.jalvefen.smartbip.android.ui.FlyerDetailActivity;
import com.jalvefen.smartbip.android.ui.HomeActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.NfcReaderActivity;
import com.jalvefen.smartbip.android.ui.OpenShoppingActivity;
import com.jalvefen.smartbip.android.ui.RegistrationActivity;
import com.jalvefen.smartbip.android.ui.ShoppingContainerActivity;
import com.jalvefen.smartbip.android.ui.SplashActivity;
import com.jalvefen.smartbip.server.ReplacementServer;

import java.io.InputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNfcAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home behind the licence gate. */
public class HomeTest extends BehindGateTest {

    /** Runs the splash as the launcher starts it; gives the home it starts after its wait. */
    static Intent launchedHome() throws Exception {
        // setup() takes the splash through create, start and resume, so its delayed start of the
        // home is already queued on the main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // After one second nothing has been started yet, so the splash waits longer than that
        // before moving on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash finishes itself once it hands over, so it does not stay on the back stack
        // behind the home.
        assertTrue(splash.isFinishing());
        return next;
    }

    /** Opens the home as the splash does and waits for the menu rows and the dashboard tiles. */
    public static HomeSlidingMenuActivity openHome() throws Exception {
        Intent next = launchedHome();
        // The class comes from the started intent, not a fixed class, because the splash picks the
        // home. asSubclass throws if it picked one that is not a HomeSlidingMenuActivity, and
        // passing the intent keeps its extras.
        HomeSlidingMenuActivity home = (HomeSlidingMenuActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(HomeSlidingMenuActivity.class), next).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(ViewIds.house_pager);
        // The sign-in attempt ends, either way, with the promoted contents loaded into the banners.
        waitFor(() -> menuTexts(home).contains("Home") && tiles(home) == 6 && pager.getAdapter() != null, 5000);
        return home;
    }

    /**
     * Returns the side menu's texts in row order, so index 0 is the greeting row.
     */
    static List<String> menuTexts(HomeSlidingMenuActivity home) {
        ListView list = (ListView) home.findViewById(ViewIds.menu_listview);
        // A ListView creates its row views only during layout, so it is measured and laid out at
        // 480 by 2000 px. The rows that fit then exist as children for Screen.texts and
        // getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return Screen.texts(list);
    }

    /** Taps the side menu row with the title, as a user does. */
    public static void clickMenuRow(HomeSlidingMenuActivity home, String title) {
        // Called only for its layout side effect, so that getChildAt below sees the current rows.
        menuTexts(home);
        ListView list = (ListView) home.findViewById(ViewIds.menu_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that carry menu_row_layout and have a click listener qualify, so the
            // greeting and header rows are passed over even if their text matches.
            View row = list.getChildAt(i).findViewById(ViewIds.menu_row_layout);
            if (row != null && row.hasOnClickListeners() && Screen.texts(row).contains(title)) {
                row.performClick();
                // Idling runs what the click posted, such as the fragment change and the menu
                // closing, before the caller inspects the screen.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out, clickable row shows the title, including a row that lies below
        // the 2000 px laid out above.
        throw new AssertionError("no menu row " + title);
    }

    /**
     * The fragment now shown in the content frame, or null if none has been added.
     */
    public static Fragment content(HomeSlidingMenuActivity home) {
        return home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    /**
     * The dashboard holds rows, and each row is a ViewGroup of tiles. The count is the sum of
     * their children: two rows of three give 6, which is the number openHome waits for. A child
     * that is not a ViewGroup makes the cast throw.
     */
    static int tiles(HomeSlidingMenuActivity home) {
        ViewGroup dashboard = (ViewGroup) home.findViewById(ViewIds.house_dashboard_layout);
        int tiles = 0;
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            tiles += ((ViewGroup) dashboard.getChildAt(i)).getChildCount();
        }
        return tiles;
    }

    /** On a device with NFC (its feature and adapter on), the home the splash opens: the button home that reads tags. */
    public static ActivityController<NfcReaderActivity> openNfcHome() throws Exception {
        // Both the package feature and the adapter's hardware flag are set before the splash runs,
        // so the home it chooses is the NFC one, as the assertion below checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Intent next = launchedHome();
        assertEquals(NfcReaderActivity.class.getName(), next.getComponent().getClassName());
        // Returned as a controller rather than an activity, so callers can drive its lifecycle,
        // for example pause and resume.
        return Robolectric.buildActivity(NfcReaderActivity.class, next).setup();
    }

    /** The NFC home of the seeded user, signed in on the registration screen it opens for a device without a card. */
    public static ActivityController<NfcReaderActivity> signedInNfcHome() throws Exception {
        ActivityController<NfcReaderActivity> nfcHome = openNfcHome();
        // The NFC home has just started the registration screen, and the login is made there.
        registrationLogin(ShoppingTest.next(nfcHome.get(), RegistrationActivity.class));
        // Pausing and resuming makes the home go through onResume again after the login made on
        // the screen that covered it.
        return nfcHome.pause().resume();
    }

    @Test
    public void theSplashOpensTheHomeWithMenuRowsAndDashboardTiles() throws Exception {
        HomeSlidingMenuActivity home = openHome();

        // With no user signed in, the greeting row shows the anonymous name.
        assertEquals("Ciao Utente", menuTexts(home).get(0));
        assertTrue(menuTexts(home).containsAll(List.of("Negozi", "Volantini", "Impostazioni")));
        // Two dashboard rows, which together with openHome's wait for six tiles means three tiles
        // per row.
        assertEquals(2, ((ViewGroup) home.findViewById(ViewIds.house_dashboard_layout)).getChildCount());

        // The action bar's info button opens the help dialog, whose title is checked.
        home.findViewById(ViewIds.actionbar_info).performClick();
        assertEquals("Aiuto", helpTitle());
    }

    /** The title of the help dialog showing now. */
    static String helpTitle() {
        // Reads the title view of the dialog Screen.dialog() returns. It throws a
        // NullPointerException if no dialog is showing.
        return ((TextView) Screen.dialog().findViewById(ViewIds.title)).getText().toString();
    }

    @Test
    public void theNfcHomeReadsAShopTagAndOpensTheShopping() throws Exception {
        // Every media source gets a 50 ms duration and no preparation delay, so sounds played
        // while shopping can prepare and finish under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ActivityController<NfcReaderActivity> home = signedInNfcHome();
        // The resumed home has enabled foreground dispatch for itself, which is what routes the
        // tag to it.
        assertEquals(home.get(), shadowOf(NfcAdapter.getDefaultAdapter(home.get())).getEnabledActivity());

        // A text record whose id is the command (1: scan) and whose text is the shop's code.
        byte[] text = NdefRecord.createTextRecord("it", ShoppingTest.directCode()).getPayload();
        NdefMessage tag = new NdefMessage(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, "1".getBytes(), text));
        // A snapshot of the threads alive before the tag. It is given to settle after the shopping
        // screen settles, so the threads the tag starts are the ones waited on.
        Set<Thread> loading = threads();
        // The tag arrives through newIntent on the running home, as NFC foreground dispatch
        // delivers it.
        home.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] { tag }));

        ShoppingContainerActivity container = ShoppingTest.next(home.get(), ShoppingContainerActivity.class);
        waitFor(ShoppingTest::settled, 5000);
        settle(loading);
        assertEquals("SmartBip Milano Centro", ShoppingTest.text(container, ViewIds.basket_shopname_textview));
        // Reading the tag also left the signed-in user's full name in the preferences.
        assertEquals("Maria Rossi", SmartBipApplication.getPreferences().getFullName());
    }

    @Test
    public void theRegistrationScreenOfTheNfcHomeLogsOutFromItsActionBar() throws Exception {
        // An account with no card yet: after its login the button home still offers registration.
        JSONObject shopping = server.data().getJSONArray("users").getJSONObject(0).getJSONObject("shopping");
        // The original card array is kept so that the finally block can put it back into the
        // shared server data.
        JSONArray cards = shopping.getJSONArray("cards");
        // Emptying the cards in place changes what the server returns for the seeded user until
        // they are restored.
        shopping.put("cards", new JSONArray());
        try {
            HomeActivity home = signedInNfcHome().get();
            // The registration button is offered only because the account has no card.
            home.findViewById(ViewIds.home_registration_button).performClick();
            RegistrationActivity registration = ShoppingTest.next(home, RegistrationActivity.class);
            assertEquals("Maria", ShoppingTest.text(registration, ViewIds.registration_firstname_textview));

            // Logout clears the stored user and credentials, shows the login form again and drops
            // the logout label from the action bar, as the assertions below check.
            ShoppingTest.button(registration, StringResourceIds.button_logout).performClick();
            assertNull(SmartBipApplication.loadUser());
            assertNull(SmartBipApplication.loadCredentials());
            assertEquals(View.VISIBLE, registration.findViewById(ViewIds.registration_login_layout).getVisibility());
            assertFalse(Screen.texts(registration.findViewById(ViewIds.actionbar)).contains("Esci"));
        } finally {
            shopping.put("cards", cards);
        }
    }

    /** Logs the seeded user in on the legacy registration screen and closes it with the success dialog's OK. */
    static void registrationLogin(RegistrationActivity registration) throws Exception {
        ((TextView) registration.findViewById(ViewIds.registration_email_edittext)).setText("maria.rossi@example.com");
        ((TextView) registration.findViewById(ViewIds.registration_password_edittext)).setText("3331234567");
        // The login is asynchronous: the wait ends only when a showing dialog contains the success
        // text.
        registration.findViewById(ViewIds.registration_login_button).performClick();
        waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("Accesso eseguito."), 5000);
        // The success dialog's OK button is what closes the registration screen, so the
        // isFinishing check depends on this click.
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        assertTrue(registration.isFinishing());
    }

    @Test
    public void thePointsRowShowsTheServersPointsAndOpensTheRewardsCatalogue() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();
        clickMenuRow(home, "Punti");
        // The catalogue layout becomes visible once the points have loaded. Waiting for no dialog
        // as well makes sure any loading dialog is gone.
        waitFor(() -> home.findViewById(ViewIds.loyalty_rewards_catalog_layout).getVisibility() == View.VISIBLE
                && Screen.dialog() == null, 5000);
        assertEquals("1250", ((TextView) home.findViewById(ViewIds.loyalty_points_edittext)).getText().toString());

        home.findViewById(ViewIds.loyalty_rewards_catalog_button).performClick();
        // The rewards catalogue button starts FlyerDetailActivity with the catalogue as a
        // Serializable Flyer under "Extra_Flyer".
        Intent catalogue = shadowOf(home).getNextStartedActivity();
        assertEquals(FlyerDetailActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals("503", ((Flyer) catalogue.getSerializableExtra("Extra_Flyer")).getId());
    }

    /** The home of a signed-in user, once its banners have loaded. */
    public static HomeSlidingMenuActivity openSignedInHome() throws Exception {
        // The credentials are stored before the home opens, so the sign-in the home starts uses
        // them.
        storeCredentials("2600000000017", "3331234567");
        HomeSlidingMenuActivity home = openHome();
        // openHome's wait also ends when the sign-in fails, so this extra wait is what guarantees
        // a loaded user.
        waitFor(() -> SmartBipApplication.loadUser() != null, 5000);
        return home;
    }

    static void storeCredentials(String username, String password) {
        // The credentials are saved first, and then whatever the store gives back is applied, so
        // the session uses the stored copy.
        SmartBipApplication.saveCredentials(new CredentialsSerializable(username, password));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
    }

    @Test
    public void storedCredentialsSignInAndTheBannersComeFromThePromotedContents() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();

        ViewPager pager = (ViewPager) home.findViewById(ViewIds.house_pager);
        // The greeting row switches from the anonymous name to the user's first name once the
        // sign-in completes.
        waitFor(() -> menuTexts(home).contains("Ciao Maria"), 5000);
        assertEquals("Maria", SmartBipApplication.loadUser().getFirstname());
        // Two promoted contents give two banner pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screen.texts(pager).contains("Settimana del fresco"));
    }

    @Test
    public void wrongStoredCredentialsClearTheSession() throws Exception {
        storeCredentials("2600000000017", "wrong");
        HomeSlidingMenuActivity home = openHome();

        String message = "Utente o password errati. Vuoi effettuare l'accesso?";
        // All dialogs ever shown are scanned, not only the latest, because another dialog may be
        // on top. Only one that is still showing and contains the message counts.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && Screen.texts(d.getWindow().getDecorView()).contains(message)), 5000);
        assertNull(SmartBipApplication.loadCredentials());
        assertNull(SmartBipApplication.loadUser());
        // With the session cleared, the greeting row falls back to the anonymous name.
        assertEquals("Ciao Utente", menuTexts(home).get(0));
    }

    @Test
    public void logOutEmptiesTheStoredUserAndCredentials() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();

        // The logout action is fired on the menu fragment directly. It asks for confirmation, and
        // the positive button confirms it.
        home.getMenuFragment().onMenuAction(MenuAction.Logout);
        ((android.app.AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirmation run before the store is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SmartBipApplication.loadUser());
        assertNull(SmartBipApplication.loadCredentials());
    }

    @Test
    public void theSettingsTogglesStoreTheirPreferencesAndTheInfoPagesOpen() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        // The action bar's slide button opens the sliding menu, and choosing a row closes it
        // again.
        home.findViewById(ViewIds.actionbar_slide_up).performClick();
        assertTrue(home.getSlidingMenu().isMenuShowing());
        clickMenuRow(home, "Impostazioni");
        assertTrue(content(home) instanceof SettingsFragment);
        assertFalse(home.getSlidingMenu().isMenuShowing());

        // Each click flips its toggle. Focus and horizontal scan end on and logging ends off, so
        // they started as off, off and on.
        home.findViewById(ViewIds.enable_continuous_focus_togglebutton).performClick();
        home.findViewById(ViewIds.enable_horizontal_scan_togglebutton).performClick();
        home.findViewById(ViewIds.enable_log_togglebutton).performClick();
        assertTrue(SmartBipApplication.getPreferences().isCameraContinuousFocus());
        assertTrue(SmartBipApplication.getPreferences().isCameraHorizontalScan());
        assertFalse(SmartBipApplication.getPreferences().isRecordLog());

        // Sending the log starts an ACTION_SEND_MULTIPLE intent whose first recipient is the
        // address the test expects.
        home.findViewById(ViewIds.settings_send_log_button).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("log@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        clickMenuRow(home, "Chi siamo");
        assertTrue(content(home) instanceof WhoWeAreFragment);
        clickMenuRow(home, "La nostra visione");
        assertTrue(content(home) instanceof OurVisionFragment);
        clickMenuRow(home, "Contatti");
        assertTrue(content(home) instanceof WebViewFragment);
        // The contacts page loads the URL held in the url_for_contacts string resource.
        assertEquals(home.getString(com.jalvefen.smartbip.android.StringResourceIds.url_for_contacts),
                shadowOf((WebView) home.findViewById(ViewIds.webview)).getLastLoadedUrl());
    }

    @Test
    public void theButtonHomeSendsAUserWithoutACardToRegistrationAndOpensItsScreens() throws Exception {
        HomeActivity home = signedInNfcHome().get();
        // After the login, the seeded user's card is the selected card, which is why the
        // registration button is gone.
        assertEquals("2600000000017", SmartBipApplication.getPreferences().getSelectedCard());
        assertEquals(View.GONE, home.findViewById(ViewIds.home_registration_button).getVisibility());
        assertEquals("Maria Rossi", ((TextView) home.findViewById(ViewIds.home_user_name_textview)).getText().toString());
        ((ViewGroup) home.findViewById(ViewIds.actionbar_button_right_layout)).getChildAt(0).performClick();
        assertEquals("Aiuto", helpTitle());
        home.findViewById(ViewIds.home_activities_button).performClick();
        assertEquals(FeedsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(ViewIds.home_start_shop_button).performClick();
        assertEquals(OpenShoppingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Native graphics mode decodes real pixels, so sameAs below compares image content rather than
     * placeholder bitmaps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBannersDrawTheServersBannerImage() throws Exception {
        Bitmap served;
        // The expected image is read from the same resource the replacement server serves.
        try (InputStream in = ReplacementServer.class.getResourceAsStream("banners/banner1.png")) {
            served = BitmapFactory.decodeStream(in);
        }
        HomeSlidingMenuActivity home = openHome();

        ViewPager pager = (ViewPager) home.findViewById(ViewIds.house_pager);
        View page = null;
        // The pager's children are not in adapter order, so the page is found by its title text.
        // If two pages match, the last one wins, and if none matches, page stays null and the line
        // after throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Screen.texts(pager.getChildAt(i)).contains("Settimana del fresco")) {
                page = pager.getChildAt(i);
            }
        }
        ImageView banner = page.findViewById(ViewIds.banner_viewpager_imageview);
        // The banner image loads asynchronously, so the test waits until the drawable is a bitmap
        // with the same pixels as the served image.
        waitFor(() -> banner.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) banner.getDrawable()).getBitmap().sameAs(served), 5000);
    }
}
