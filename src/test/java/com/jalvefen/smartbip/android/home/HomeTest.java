package com.jalvefen.smartbip.android.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.ui.fragments.OurVisionFragment;
import com.jalvefen.smartbip.android.ui.fragments.SettingsFragment;
import com.jalvefen.smartbip.android.ui.fragments.WebViewFragment;
import com.jalvefen.smartbip.android.ui.fragments.WhoWeAreFragment;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.FeedsActivity;
import com.jalvefen.smartbip.android.ui.HomeActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.OpenShoppingActivity;
import com.jalvefen.smartbip.android.ui.RegistrationActivity;
import com.jalvefen.smartbip.android.ui.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the home behind the licence gate. */
public class HomeTest extends BehindGateTest {

    /** Opens the home as the splash does and waits for the menu rows and the dashboard tiles. */
    public static HomeSlidingMenuActivity openHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        HomeSlidingMenuActivity home = (HomeSlidingMenuActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(HomeSlidingMenuActivity.class), next).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(ViewIds.house_pager);
        // The sign-in attempt ends, either way, with the promoted contents loaded into the banners.
        waitFor(() -> menuTexts(home).contains("Home") && tiles(home) == 6 && pager.getAdapter() != null, 5000);
        return home;
    }

    static List<String> menuTexts(HomeSlidingMenuActivity home) {
        ListView list = (ListView) home.findViewById(ViewIds.menu_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return Screen.texts(list);
    }

    /** Taps the side menu row with the title, as a user does. */
    public static void clickMenuRow(HomeSlidingMenuActivity home, String title) {
        menuTexts(home);
        ListView list = (ListView) home.findViewById(ViewIds.menu_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(ViewIds.menu_row_layout);
            if (row != null && row.hasOnClickListeners() && Screen.texts(row).contains(title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    static Fragment content(HomeSlidingMenuActivity home) {
        return home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    static int tiles(HomeSlidingMenuActivity home) {
        ViewGroup dashboard = (ViewGroup) home.findViewById(ViewIds.house_dashboard_layout);
        int tiles = 0;
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            tiles += ((ViewGroup) dashboard.getChildAt(i)).getChildCount();
        }
        return tiles;
    }

    @Test
    public void theSplashOpensTheHomeWithMenuRowsAndDashboardTiles() throws Exception {
        HomeSlidingMenuActivity home = openHome();

        assertEquals("Ciao Utente", menuTexts(home).get(0));
        assertTrue(menuTexts(home).containsAll(List.of("Negozi", "Volantini", "Impostazioni")));
        assertEquals(2, ((ViewGroup) home.findViewById(ViewIds.house_dashboard_layout)).getChildCount());
    }

    /** The home of a signed-in user, once its banners have loaded. */
    static HomeSlidingMenuActivity openSignedInHome() throws Exception {
        storeCredentials("2600000000017", "3331234567");
        HomeSlidingMenuActivity home = openHome();
        waitFor(() -> SmartBipApplication.loadUser() != null, 5000);
        return home;
    }

    static void storeCredentials(String username, String password) {
        SmartBipApplication.saveCredentials(new CredentialsSerializable(username, password));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
    }

    @Test
    public void storedCredentialsSignInAndTheBannersComeFromThePromotedContents() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();

        ViewPager pager = (ViewPager) home.findViewById(ViewIds.house_pager);
        waitFor(() -> menuTexts(home).contains("Ciao Maria"), 5000);
        assertEquals("Maria", SmartBipApplication.loadUser().getFirstname());
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Screen.texts(pager).contains("Settimana del fresco"));
    }

    @Test
    public void wrongStoredCredentialsClearTheSession() throws Exception {
        storeCredentials("2600000000017", "wrong");
        HomeSlidingMenuActivity home = openHome();

        String message = "Utente o password errati. Vuoi effettuare l'accesso?";
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && Screen.texts(d.getWindow().getDecorView()).contains(message)), 5000);
        assertNull(SmartBipApplication.loadCredentials());
        assertNull(SmartBipApplication.loadUser());
        assertEquals("Ciao Utente", menuTexts(home).get(0));
    }

    @Test
    public void logOutEmptiesTheStoredUserAndCredentials() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();

        home.getMenuFragment().onMenuAction(MenuAction.Logout);
        ((android.app.AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SmartBipApplication.loadUser());
        assertNull(SmartBipApplication.loadCredentials());
    }

    @Test
    public void theSettingsTogglesStoreTheirPreferencesAndTheInfoPagesOpen() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        clickMenuRow(home, "Impostazioni");
        assertTrue(content(home) instanceof SettingsFragment);

        home.findViewById(ViewIds.enable_continuous_focus_togglebutton).performClick();
        home.findViewById(ViewIds.enable_horizontal_scan_togglebutton).performClick();
        home.findViewById(ViewIds.enable_log_togglebutton).performClick();
        assertTrue(SmartBipApplication.getPreferences().isCameraContinuousFocus());
        assertTrue(SmartBipApplication.getPreferences().isCameraHorizontalScan());
        assertFalse(SmartBipApplication.getPreferences().isRecordLog());

        home.findViewById(ViewIds.settings_send_log_button).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("log@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        home.getMenuFragment().onMenuAction(MenuAction.WhoWeAre);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof WhoWeAreFragment);
        home.getMenuFragment().onMenuAction(MenuAction.Vision);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof OurVisionFragment);
        home.getMenuFragment().onMenuAction(MenuAction.Contacts);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof WebViewFragment);
        assertEquals(home.getString(com.jalvefen.smartbip.android.StringResourceIds.url_for_contacts),
                shadowOf((WebView) home.findViewById(ViewIds.webview)).getLastLoadedUrl());
    }

    @Test
    public void theButtonHomeSendsAUserWithoutACardToRegistrationAndOpensItsScreens() throws Exception {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        SmartBipApplication.getPreferences().setSelectedCard("2600000000017");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.GONE, home.findViewById(ViewIds.home_registration_button).getVisibility());
        assertEquals("Utente sconosciuto", ((TextView) home.findViewById(ViewIds.home_user_name_textview)).getText().toString());
        home.findViewById(ViewIds.home_activities_button).performClick();
        assertEquals(FeedsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(ViewIds.home_start_shop_button).performClick();
        assertEquals(OpenShoppingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
