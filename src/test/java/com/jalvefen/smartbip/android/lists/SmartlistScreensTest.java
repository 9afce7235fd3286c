/*
 * Tests smart lists and their items through the screens a signed-in user reaches from the side
 * menu. The home opens with stored credentials, then the smart list fragment is shown and synced.
 * Lists are created, renamed and deleted there or in the manager screen. Items are added and
 * removed through an item screen started for a result. That screen is built by hand from the
 * intent the home started, and its result is handed back to the home by hand. The static field
 * opened carries that intent from openItemDetail to confirm, so confirm must follow the
 * openItemDetail it belongs to. Outcomes are checked in the UI, in smartlist.db and in the
 * replacement server's data.
 */
package com.jalvefen.smartbip.android.lists;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.catalogue.ProductsTest;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.SmartlistItemDetailActivity;
import com.jalvefen.smartbip.android.ui.SmartlistManagerActivity;
import com.jalvefen.smartbip.android.ui.fragments.SmartlistFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Smart lists and their items, through the list screens the side menu opens. */
public class SmartlistScreensTest extends BehindGateTest {

    /** The home with a signed-in user, showing the smart list as the menu's shopping-list row does. */
    static HomeSlidingMenuActivity openSmartlist() throws Exception {
        // The credentials are stored and applied before the home is built, so its sign-in on start
        // uses them. Unlike HomeTest, the home is built directly rather than through the splash.
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        HomeSlidingMenuActivity home = Robolectric.buildActivity(HomeSlidingMenuActivity.class).setup().get();
        // The wait ends when the user is loaded and no dialog is left showing from the sign-in.
        waitFor(() -> SmartBipApplication.loadUser() != null && Screen.dialog() == null, 5000);
        home.getMenuFragment().onMenuAction(MenuAction.Shoplist);
        // Opening the shopping-list action syncs the lists, so the helper returns only after that
        // sync.
        waitSynced(home);
        return home;
    }

    static void waitSynced(HomeSlidingMenuActivity home) throws InterruptedException {
        // Synced means the smart list fragment fills the content frame and no dialog, such as a
        // progress dialog, is showing.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof SmartlistFragment
                && Screen.dialog() == null, 5000);
    }

    static List<String> rows(HomeSlidingMenuActivity home) {
        ListView list = (ListView) home.findViewById(ViewIds.shoplist_listview);
        // The first text is the current list's title, followed by quantity and description for
        // each item.
        return Screen.texts(list, 2000);
    }

    @Test
    public void listsAreCreatedRenamedAndDeleted() throws Exception {
        HomeSlidingMenuActivity home = openSmartlist();
        assertEquals("Spesa settimanale", rows(home).get(0));

        home.findViewById(ViewIds.shoplist_footer_lists_button).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        saveTitle(home, "Casa");
        // The newly created list becomes the current one, so its title heads the rows.
        assertEquals("Casa", rows(home).get(0));

        ((View) home.findViewById(ViewIds.smartlist_header_title_textview).getParent()).performClick();
        saveTitle(home, "Casa mia");
        assertEquals("Casa mia", rows(home).get(0));
        assertEquals("[Casa mia, Spesa settimanale]", column("SELECT title FROM smartlists ORDER BY title"));

        ((View) home.findViewById(ViewIds.smartlist_header_title_textview).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From the editor reached through the header, delete asks for confirmation, and the
        // positive button confirms it.
        home.findViewById(ViewIds.smartlist_detail_delete_button).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitSynced(home);
        assertEquals("Spesa settimanale", rows(home).get(0));
        assertEquals("[Spesa settimanale]", column("SELECT title FROM smartlists ORDER BY title"));
        // Besides the local database, the server's data for user 1001 keeps exactly one list after
        // the delete.
        assertEquals(1, server.data().getJSONObject("smartlists").getJSONObject("users").getJSONObject("1001").getJSONArray("lists").length());
    }

    @Test
    public void theManagerOpensFromTheSmartListAndItsRenameShowsThere() throws Exception {
        HomeSlidingMenuActivity home = HomeTest.openSignedInHome();
        HomeTest.clickMenuRow(home, "Lista della spesa");
        waitSynced(home);
        // The manage button starts SmartlistManagerActivity. The home is paused by hand, because
        // building the manager separately does not pause it.
        home.findViewById(R.id.shoplist_footer_manage_button).performClick();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        SmartlistManagerActivity manager = Robolectric.buildActivity(SmartlistManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        ListView lists = (ListView) manager.findViewById(ViewIds.smartlist_manager_listview);
        // A long click on a row opens the rename dialog for that list.
        ProductsTest.row(lists, "Spesa settimanale").performLongClick();
        AlertDialog edit = (AlertDialog) Screen.dialog();
        ((EditText) edit.findViewById(ViewIds.dialog_list_edittext)).setText("Spesa del sabato");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A plain click on a list picks it and finishes the manager.
        ProductsTest.row(lists, "Spesa del sabato").performClick();
        assertTrue(manager.isFinishing());

        // Resuming the home makes it sync again and show the new title.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        waitSynced(home);
        assertEquals("Spesa del sabato", rows(home).get(0));
    }

    @Test
    public void itemsAreAddedFromTheServersSuggestionsTickedAndRemoved() throws Exception {
        HomeSlidingMenuActivity home = openSmartlist();

        SmartlistItemDetailActivity detail = openItemDetail(home, ViewIds.shoplist_footer_add_button);
        ((EditText) detail.findViewById(ViewIds.shoplist_detail_description_edittext)).setText("latte");
        ViewGroup suggestions = (ViewGroup) detail.findViewById(ViewIds.shoplist_detail_suggestions_layout);
        // Typing asks the server for suggestions, which arrive asynchronously. The wait ends once
        // three of them are shown.
        waitFor(() -> suggestions.getChildCount() == 3, 5000);
        assertEquals("[Latte, Latte intero, Latte di soia]", Screen.texts(suggestions).toString());
        // Picking the second suggestion fills the item from it, which is why that item is stored
        // with type PRODUCT.
        suggestions.getChildAt(1).findViewById(ViewIds.suggestion_description_textview).performClick();
        settle();
        confirm(home, detail);
        detail = openItemDetail(home, ViewIds.shoplist_footer_add_button);
        ((EditText) detail.findViewById(ViewIds.shoplist_detail_description_edittext)).setText("Uova");
        // One press of plus on the typed item gives it a quantity of 2.
        detail.onPlusButtonClick(null);
        settle();
        confirm(home, detail);
        // Expected rows: the list title, then quantity and description for each item, with the
        // seeded Pane already at 2.
        assertEquals("[Spesa settimanale, 1, Latte intero, 2, Pane, 2, Uova]", rows(home).toString());
        assertEquals("[Latte intero, Pane, Uova]", column("SELECT description FROM smartlists_items ORDER BY description"));
        assertEquals("[PRODUCT]", column("SELECT type FROM smartlists_items WHERE description = 'Latte intero'"));

        row(home, "Uova").findViewById(ViewIds.shoplist_item_bought_checkbox).performClick();
        // Ticking an item records it in selected_smartlists_items, separately from the items
        // table.
        assertEquals("[Uova]", column("SELECT description FROM selected_smartlists_items"));

        row(home, "Latte intero").performClick();
        // Clicking the row itself started the item screen, so no button is pressed (0).
        detail = openItemDetail(home, 0);
        detail.findViewById(ViewIds.shoplist_delete_button).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete's confirmation already finished the item screen, so confirm only hands back
        // its result.
        confirm(home, detail);
        assertEquals("[Pane, Uova]", column("SELECT description FROM smartlists_items ORDER BY description"));
    }

    /** Clicks the button (none when 0) and opens the item screen the smart list started for a result. */
    static SmartlistItemDetailActivity openItemDetail(HomeSlidingMenuActivity home, int button) {
        if (button != 0) {
            home.findViewById(button).performClick();
        }
        // The intent is kept in the static field so that confirm can deliver the result against
        // the same request.
        opened = shadowOf(home).getNextStartedActivityForResult();
        // The item screen is built from the started intent, so it gets that intent's extras.
        return Robolectric.buildActivity(SmartlistItemDetailActivity.class, opened.intent).setup().get();
    }

    static ShadowActivity.IntentForResult opened;

    /**
     * Lets the suggestion request that typing started end, and its queue's finish reach the main
     * thread, before the next sync sets its own listener on the shared queue.
     */
    static void settle() throws InterruptedException {
        // Real time passes for the request's thread, then idling delivers what it posted to the
        // main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the item screen (unless it has already finished) and hands its result to the smart list. */
    static void confirm(HomeSlidingMenuActivity home, SmartlistItemDetailActivity detail) throws InterruptedException {
        // Pressing confirm on an item screen that has already finished is skipped, so a result set
        // by delete is not replaced.
        if (!detail.isFinishing()) {
            detail.onConfirmButtonClick(null);
        }
        // Delivers the item screen's result code and data to the home as the answer to the kept
        // request, which runs the home's result handling and the sync this wait observes.
        shadowOf(home).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitSynced(home);
    }

    static View row(HomeSlidingMenuActivity home, String text) {
        // Called only to lay out the list, so that its children are current.
        rows(home);
        ListView list = (ListView) home.findViewById(ViewIds.shoplist_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Reached when no laid-out row contains the text.
        throw new AssertionError("no row " + text);
    }

    /** Types the title in the list editor the header or the picker opened, and saves it. */
    static void saveTitle(HomeSlidingMenuActivity home, String title) throws InterruptedException {
        // The editor is opened by posted work, so the main looper is idled before its title field
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(ViewIds.smartlist_detail_title_edittext)).setText(title);
        home.findViewById(ViewIds.smartlist_detail_confirm_button).performClick();
        waitSynced(home);
    }

    /** The first column of a query on smartlist.db. */
    static String column(String query) {
        // Opens the app's smartlist.db read-only on its own connection, which is closed in
        // finally.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("smartlist.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            db.close();
        }
        // Returns the list's toString: two rows give "[Casa mia, Spesa settimanale]", no rows give
        // "[]", and a NULL value appears as null.
        return values.toString();
    }
}
