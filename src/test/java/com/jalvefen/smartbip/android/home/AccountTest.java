/*
 * Walks through the account screens inside the home activity against the test server: sign-up,
 * login with a wrong and then the right password, profile editing, password recovery, the support
 * mail, a Facebook session login and the registration screen's card choice. Small helpers set and
 * read text views by id, click and then idle the main looper, and find a shown help dialog by its
 * message. serverUser reads the server's user records so tests can check what a save sent. Tests
 * that edit server data restore it in a finally block, because that data is reached through a
 * static field and outlives the test.
 */
package com.jalvefen.smartbip.android.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.facebook.Session;
import it.app3.android.libs.network.LoggingCallListener;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.LoginFragment;
import com.jalvefen.smartbip.android.ui.fragments.RetrievePasswordFragment;
import com.jalvefen.smartbip.android.ui.fragments.SignupFragment;
import com.jalvefen.smartbip.android.ui.fragments.SignupRequestSupportFragment;
import com.jalvefen.smartbip.android.ui.fragments.UserProfileFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.jalvefen.smartbip.android.home.HomeTest.clickMenuRow;
import static com.jalvefen.smartbip.android.home.HomeTest.content;
import static com.jalvefen.smartbip.android.home.HomeTest.openHome;
import static com.jalvefen.smartbip.android.home.HomeTest.openSignedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens, shown inside the home. */
public class AccountTest extends BehindGateTest {

    /**
     * Sets the text directly, with no key events.
     */
    static void type(HomeSlidingMenuActivity home, int id, String text) {
        ((TextView) home.findViewById(id)).setText(text);
    }

    static String text(HomeSlidingMenuActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static void click(HomeSlidingMenuActivity home, int id) {
        home.findViewById(id).performClick();
        // Idling runs the work the click posted, such as fragment changes, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing help dialog (DialogHelper.showHelpDialog) with the message, once it is up. */
    static Dialog helpDialog(String message) throws Exception {
        // A one-element array lets the lambda store its result, since a lambda can only capture
        // effectively final variables.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every dialog ever shown is scanned, so ones no longer showing are skipped, and
                // the message must match exactly; the last match wins.
                View view = d.isShowing() ? d.findViewById(ViewIds.dialog_help_message_textview) : null;
                if (view != null && ((TextView) view).getText().toString().equals(message)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    static JSONObject serverUser(String card) throws Exception {
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            // optString gives an empty string when the field is missing, so such records never
            // match a card number.
            if (users.getJSONObject(i).optString("username").equals(card)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void signUpThenLogInAndFinishTheProfile() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        clickMenuRow(home, "Utente");
        assertTrue(content(home) instanceof LoginFragment);
        click(home, ViewIds.login_registration_signup_button);
        assertTrue(content(home) instanceof SignupFragment);

        type(home, ViewIds.signup_username_edittext, "2600000000024");
        type(home, ViewIds.signup_password_edittext, "3339876543");
        click(home, ViewIds.signup_button);
        // The dialog's OK button must be pressed and the looper idled before the login screen
        // comes back.
        helpDialog("Registrazione completata. Ora puoi accedere.").findViewById(ViewIds.dialog_help_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof LoginFragment);

        type(home, ViewIds.login_username_edittext, "2600000000024");
        type(home, ViewIds.login_password_edittext, "wrong");
        click(home, ViewIds.login_start_button);
        // Login answers asynchronously, so the test waits for the error text to become visible
        // before reading it.
        waitFor(() -> home.findViewById(ViewIds.login_error_message_textview).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Utente o password errati", text(home, ViewIds.login_error_message_textview));

        type(home, ViewIds.login_password_edittext, "3339876543");
        click(home, ViewIds.login_start_button);
        waitFor(() -> content(home) instanceof UserProfileFragment, 5000);
        // The profile opens with the signed-in card number already filled in.
        assertEquals("2600000000024", text(home, ViewIds.registration_card_edittext));

        type(home, ViewIds.registration_firstname_edittext, "Luca");
        type(home, ViewIds.registration_password_edittext, "segreta8");
        type(home, ViewIds.registration_confirm_password_edittext, "segreta8");
        click(home, ViewIds.registration_update_button);
        helpDialog("Profilo salvato.");
        assertEquals("Luca", serverUser("2600000000024").getString("firstname"));
        // A saved profile clears the server's signup flag, and the stored credentials now hold the
        // new password.
        assertFalse(serverUser("2600000000024").getBoolean("signup"));
        assertEquals("segreta8", SmartBipApplication.loadCredentials().getPassword());
    }

    @Test
    public void theProfileIsEditedSavedAndReadBackFromTheServer() throws Exception {
        HomeSlidingMenuActivity home = openSignedInHome();
        clickMenuRow(home, "Utente");
        // Waiting for the first name ensures the profile has been fetched before the gender
        // spinner is read.
        waitFor(() -> content(home) instanceof UserProfileFragment && text(home, ViewIds.registration_firstname_edittext).equals("Maria"), 5000);
        assertEquals("Donna", ((Spinner) home.findViewById(ViewIds.registration_gender_spinner)).getSelectedItem().toString());

        type(home, ViewIds.registration_address_city_edittext, "Torino");
        click(home, ViewIds.registration_update_button);
        helpDialog("Profilo salvato.");
        // The city is sent inside the address_main object of the user record.
        assertEquals("Torino", serverUser("2600000000017").getJSONObject("address_main").getString("city"));

        // A new fragment reads the profile again, so the city shown comes from the server and not
        // from the old views.
        home.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.UserFragment, null), 1);
        waitFor(() -> text(home, ViewIds.registration_firstname_edittext).equals("Maria"), 5000);
        assertEquals("Torino", text(home, ViewIds.registration_address_city_edittext));
    }

    @Test
    public void theProfileOfAUserWithoutCardsOpensWithAnEmptyCard() throws Exception {
        JSONObject shopping = serverUser("2600000000017").getJSONObject("shopping");
        JSONArray cards = shopping.getJSONArray("cards");
        // With an empty cards array the profile still opens, with an empty card field.
        shopping.put("cards", new JSONArray());
        try {
            HomeSlidingMenuActivity home = openSignedInHome();
            clickMenuRow(home, "Utente");
            waitFor(() -> content(home) instanceof UserProfileFragment && text(home, ViewIds.registration_firstname_edittext).equals("Maria"), 5000);
            assertEquals("", text(home, ViewIds.registration_card_edittext));
        } finally {
            shopping.put("cards", cards);
        }
    }

    @Test
    public void theLoginScreensLinkRecoversAPasswordAndAnUnknownEmailOrAnotherUsersCardGetsTheServersError() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        clickMenuRow(home, "Utente");
        click(home, R.id.login_lost_password_textview);
        assertTrue(content(home) instanceof RetrievePasswordFragment);

        type(home, ViewIds.retrieve_password_email_textview, "nessuno@example.com");
        type(home, ViewIds.retrieve_password_nectar_textview, "2600000000017");
        click(home, ViewIds.retrieve_password_send_button);
        waitFor(() -> home.findViewById(ViewIds.retrieve_password_error_message_textview).getVisibility() == View.VISIBLE, 5000);
        // An unknown e-mail shows the server's error text on the recovery screen.
        assertEquals("Nessun utente con questa e-mail", text(home, ViewIds.retrieve_password_error_message_textview));

        type(home, ViewIds.retrieve_password_email_textview, "maria.rossi@example.com");
        type(home, ViewIds.retrieve_password_nectar_textview, "2600000000099");
        click(home, ViewIds.retrieve_password_send_button);
        waitFor(() -> home.findViewById(ViewIds.retrieve_password_error_message_textview).getVisibility() == View.VISIBLE, 5000);
        // A known e-mail with a card that belongs to another user gets a different server error.
        assertEquals("La carta non è di questo utente", text(home, ViewIds.retrieve_password_error_message_textview));

        type(home, ViewIds.retrieve_password_nectar_textview, "2600000000017");
        click(home, ViewIds.retrieve_password_send_button);
        // Only a matching e-mail and card pair ends in the confirmation dialog.
        helpDialog("Ti abbiamo inviato la nuova password per e-mail.");
    }

    @Test
    public void signUpHelpOpensAMailToTheConfiguredAddress() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        clickMenuRow(home, "Utente");
        click(home, ViewIds.login_registration_signup_button);
        click(home, ViewIds.signup_support_request_textview);
        assertTrue(content(home) instanceof SignupRequestSupportFragment);

        type(home, ViewIds.signup_request_support_username_edittext, "2600000000031");
        type(home, ViewIds.signup_request_support_message_edittext, "La carta non viene accettata");
        click(home, ViewIds.signup_request_support_send_button);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient is the first EXTRA_EMAIL entry, and the subject is a fixed prefix followed
        // by the typed card number.
        assertEquals("registrazioni@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[SmartBip] Richiesta di registrazione 2600000000031", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void facebookSignInWithATestOpenedSessionLogsInThroughTheServer() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        Session session = new Session(home);
        session.open();
        // An open session set as active is what the login code finds in place of a real Facebook
        // sign-in.
        Session.setActiveSession(session);
        // What the Facebook SDK fills in after its sign-in; nothing in the app builds a GraphUser.
        GraphUser graphUser = new GraphUser();
        for (String[] field : new String[][] { { "id", "fb1001" }, { "email", "maria.rossi@example.com" }, { "firstname", "Maria" } }) {
            // The private fields are set by name through reflection; a renamed field makes
            // getDeclaredField throw NoSuchFieldException.
            java.lang.reflect.Field f = GraphUser.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(graphUser, field[1]);
        }
        SmartBipApplication.saveGraphUser(graphUser);

        LoggingCallListener listener = new LoggingCallListener();
        ProfileApi profile = AppRegistry.getSession().getProfileApi();
        // The login runs on a new thread that is never joined; the test polls for its effects: a
        // saved user and the greeting in the menu.
        new Thread(() -> profile.loginWithFacebook(home, listener)).start();
        waitFor(() -> SmartBipApplication.loadUser() != null && HomeTest.menuTexts(home).contains("Ciao Maria"), 5000);
        // The logged-in user's first card is the one the server holds for that e-mail.
        assertEquals("2600000000017", SmartBipApplication.loadUser().getCards().get(0));
        assertTrue(profile.isLoggedIn());
    }

    @Test
    public void theRegistrationScreenLogsInAndStoresTheChosenCard() throws Exception {
        HomeSlidingMenuActivity home = openHome();
        // The menu action is triggered directly, and idling lets the fragment change finish before
        // typing.
        home.getMenuFragment().onMenuAction(MenuAction.Registration);
        shadowOf(Looper.getMainLooper()).idle();
        type(home, ViewIds.registration_email_edittext, "maria.rossi@example.com");
        type(home, ViewIds.registration_password_edittext, "3331234567");
        click(home, ViewIds.registration_login_button);
        helpDialog("Accesso eseguito.");
        assertEquals("maria.rossi@example.com", SmartBipApplication.loadCredentials().getUsername());
        // After login the first card becomes the selected card.
        assertEquals("2600000000017", SmartBipApplication.getPreferences().getSelectedCard());

        home.getMenuFragment().onMenuAction(MenuAction.Registration);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, ViewIds.registration_select_card_button);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second item of the card list dialog picks the other card, which is saved in the
        // preferences and shown on the screen.
        shadowOf(choice).clickOnItem(1);
        assertEquals("2600000000055", SmartBipApplication.getPreferences().getSelectedCard());
        assertEquals("2600000000055", text(home, ViewIds.registration_cards_textview));
    }
}
