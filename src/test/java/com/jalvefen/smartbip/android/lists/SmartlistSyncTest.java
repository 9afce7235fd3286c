/*
 * Checks that the smart-list sync pulls server changes and pushes local ones, by editing the test
 * server's JSON data and the app's local tables and then reading both back. Each test opens a
 * smart list, changes one side, triggers a sync from a button or from the screen's own start, and
 * waits until no dialog is shown before asserting. The server's copy is read through serverList,
 * and the local copy through the shared column query on the database tables. The failure test
 * needs its steps in order: credentials are broken first, the edit is saved and fails, and then
 * credentials are restored before the retry.
 */
package com.jalvefen.smartbip.android.lists;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.SmartlistActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.jalvefen.smartbip.android.lists.SmartlistScreensTest.column;
import static com.jalvefen.smartbip.android.lists.SmartlistScreensTest.openSmartlist;
import static com.jalvefen.smartbip.android.lists.SmartlistScreensTest.rows;
import static com.jalvefen.smartbip.android.lists.SmartlistScreensTest.waitSynced;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The smart lists' sync with the server, from the smart list's sync button. */
public class SmartlistSyncTest extends BehindGateTest {

    /**
     * The first list of user 1001 in the test server's data; tests both change it and assert on
     * it, so it is the same JSON object the server serves.
     */
    private static JSONObject serverList() throws Exception {
        return server.data().getJSONObject("smartlists").getJSONObject("users").getJSONObject("1001").getJSONArray("lists").getJSONObject(0);
    }

    @Test
    public void theSyncButtonPullsAListChangedOnTheServer() throws Exception {
        // Opens the smart-list screen through the shared helper, which leaves the seeded list
        // synced and shown.
        HomeSlidingMenuActivity home = openSmartlist();

        // The change is made straight in the server's data, so only a sync can bring it to the
        // app.
        serverList().put("title", "Spesa del sabato");
        // Moves the user's listsUpdated stamp forward along with the title, so the server's lists
        // carry a newer update stamp than the one the app synced before.
        server.data().getJSONObject("smartlists").getJSONObject("users").getJSONObject("1001").put("listsUpdated", "2030-01-01T00:00:00.000+0000");
        home.findViewById(ViewIds.shoplist_footer_sync_button).performClick();
        // Returns once the sync's progress dialog is gone; the asserts below read the result only
        // after that.
        waitSynced(home);

        // The new title must reach both the shown row and the smartlists table, so the pull
        // updates the screen and the store together.
        assertEquals("Spesa del sabato", rows(home).get(0));
        assertEquals("[Spesa del sabato]", column("SELECT title FROM smartlists"));
    }

    @Test
    public void theSmartlistScreenOfTheButtonHomeEndsBothItsStartingSyncs() throws Exception {
        // Goes through the NFC home with a signed-in user, then takes the intent its shoplist
        // button started and builds that activity, as the app would launch it.
        HomeActivity buttons = HomeTest.signedInNfcHome().get();
        buttons.onShoplistButtonClick(null);
        Activity smartlist = Robolectric.buildActivity(SmartlistActivity.class, shadowOf(buttons).getNextStartedActivity()).setup().get();

        // Its view setup and its resume each start a sync; both end, and the list is the server's.
        waitFor(() -> Screen.dialog() == null, 5000);
        // With no dialog left both syncs have ended; the list view must show exactly the server
        // list's title, then "2", then "Pane".
        assertEquals("[" + serverList().getString("title") + ", 2, Pane]", Screen.texts(smartlist.findViewById(ViewIds.shoplist_listview)).toString());
    }

    @Test
    public void aFailedSyncKeepsThePendingChangeAndTheNextSyncPushesIt() throws Exception {
        HomeSlidingMenuActivity home = openSmartlist();

        // Same card but a wrong password, so the server turns down the sync that the save below
        // starts.
        SmartBipApplication.applyCredentials(new CredentialsSerializable("2600000000017", "wrong"));
        ((View) home.findViewById(ViewIds.smartlist_header_title_textview).getParent()).performClick();
        // Runs the main looper's pending work so the detail screen opened by the header click
        // exists before its edit text is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(ViewIds.smartlist_detail_title_edittext)).setText("Spesa di casa");
        home.findViewById(ViewIds.smartlist_detail_confirm_button).performClick();
        // The failure is seen only as this dialog text, so the test waits for the dialog rather
        // than for its absence.
        waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog().getWindow().getDecorView())
                .contains("Sincronizzazione non riuscita: controlla la connessione"), 5000);
        // The server still has the seeded title, so the failed sync wrote nothing there.
        assertEquals("Spesa settimanale", serverList().getString("title"));
        // The local edit stays queued as a single Upsert row, which is what the next sync will
        // send.
        assertEquals("[Upsert]", column("SELECT operation FROM pending_operations"));

        // The dialog is dismissed first, so that waitSynced, which waits for no dialog, can tell
        // when the next sync ends.
        Screen.dialog().dismiss();
        // Puts back the saved, valid credentials for the retry.
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        home.findViewById(ViewIds.shoplist_footer_sync_button).performClick();
        waitSynced(home);
        assertEquals("Spesa di casa", serverList().getString("title"));
        // An empty queue after the successful push shows that pending operations are removed once
        // they are sent.
        assertEquals("[]", column("SELECT operation FROM pending_operations"));
    }
}
