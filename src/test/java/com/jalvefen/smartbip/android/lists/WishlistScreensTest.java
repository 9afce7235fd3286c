/*
 * Drives the shop-bound wish-list screens end to end: choosing and renaming lists, adding a
 * generic item and a suggested promo product, and checking how both reach the test server. All
 * helpers act on the static home activity, which the test sets before using them, and they wait up
 * to 5000 ms for screens and syncs to settle, using an open dialog as the sign that a sync is
 * still running. The test then plays a second device by deleting the local wishlist database and
 * clearing the current list, and checks that the lists come back from the server. It ends by
 * deleting a list in edit mode and checking that the server drops it at the next sync.
 */
package com.jalvefen.smartbip.android.lists;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop-bound wish lists, their items and suggestions, and their sync, with a favourite shop. */
public class WishlistScreensTest extends BehindGateTest {

    /**
     * Shared by every helper and set once by the test after credentials and the favourite shop are
     * saved; the helpers fail if they run before that.
     */
    static HomeSlidingMenuActivity home;

    /** Shows the screen as the app's list entries do, and waits for its sync to end. */
    static void show(ActivityType type) throws InterruptedException {
        // Builds the fragment through the app's activity factory with no extra argument, passing 2
        // for the wish-list screen and 1 for every other type.
        home.showFragment(AppRegistry.getActivityFactory().createFragment(type, null), type == ActivityType.WishlistFragment ? 2 : 1);
        // A screen counts as shown only when a fragment sits in content_frame and no dialog is
        // open, so any sync started on display has ended.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) != null && Screen.dialog() == null, 5000);
    }

    static List<String> rows(int listId) {
        ListView list = (ListView) home.findViewById(listId);
        // Reads the list's texts through Screen.texts with 3000 as its second argument; indexes
        // such as subList(4, 11) in the test are positions in this flattened text list.
        return Screen.texts(list, 3000);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An open dialog is taken as the sign of a running sync, so this returns once none is shown,
     * or fails after 5000 ms.
     */
    static void waitSynced() throws InterruptedException {
        waitFor(() -> Screen.dialog() == null, 5000);
    }

    static String text(int id) {
        return ((android.widget.TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first child row whose texts include the given text, or throws if none does.
     */
    static View row(int listId, String text) {
        // The result is dropped; the list's texts are read once before its child views are counted
        // and searched.
        rows(listId);
        ListView list = (ListView) home.findViewById(listId);
        // Only child views that exist are searched, so a row that has no view yet is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aWishListIsFilledAndSyncedAndASecondDeviceReadsItBack() throws Exception {
        // Saves the credentials and then applies the loaded copy, so the app works with what the
        // store gives back.
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        Shop shop = new Shop();
        shop.loadFromJson(new JSONObject("{\"id\":\"101\",\"name\":\"Negozio Centro\"}"));
        // The favourite shop with id 101 is what binds the wish lists to a shop.
        SmartBipApplication.saveFavoriteShop(shop);
        home = Robolectric.buildActivity(HomeSlidingMenuActivity.class).setup().get();
        // Waits for the signed-in user to be loaded and for the first sync to end before any
        // screen is shown.
        waitFor(() -> SmartBipApplication.loadUser() != null && Screen.dialog() == null, 5000);

        show(ActivityType.WishSettingsFragment);
        assertEquals("Lista default", text(ViewIds.wishsettings_header_selected_name_textview));
        home.findViewById(ViewIds.wishlist_create_list_textview).performClick();
        ((EditText) Screen.dialog().findViewById(ViewIds.dialog_save_wishlist_edittext)).setText("Casa");
        Screen.dialog().findViewById(ViewIds.dialog_save_wishlist_save_button).performClick();
        // Runs the posted main-thread work so the new list's row exists before row searches the
        // list for it.
        idle();
        row(ViewIds.wish_settings_listview, "Casa").performClick();
        Screen.dialog().findViewById(ViewIds.dialog_use_wishlist_ok_button).performClick();
        idle();
        assertEquals("Casa", text(ViewIds.wishsettings_header_selected_name_textview));

        // Opening the selected list starts a sync, which waitSynced lets finish before the rename.
        home.findViewById(ViewIds.wishsettings_header_view_selected_list_layout).performClick();
        waitSynced();
        home.findViewById(ViewIds.wishlist_rename_textview).performClick();
        ((EditText) Screen.dialog().findViewById(ViewIds.dialog_rename_wishlist_edittext)).setText("Casa mia");
        Screen.dialog().findViewById(ViewIds.dialog_rename_wishlist_save_button).performClick();
        ((EditText) home.findViewById(ViewIds.wishlist_header_edittext)).setText("latte");
        home.findViewById(ViewIds.wishlist_add_button).performClick();
        waitSynced();
        // Rows 4 to 10: the typed generic item "latte" with its 2, then the promo suggestions
        // "Latte intero" at 20% and "Biscotti", each still offering "Aggiungi".
        assertEquals("[latte, 2, Latte intero, 20%, Aggiungi, Biscotti, Aggiungi]", rows(ViewIds.wishlist_listview).subList(4, 11).toString());

        // row is looked up again before each action, because the list can rebuild its rows after
        // each change.
        row(ViewIds.wishlist_listview, "Latte intero").findViewById(ViewIds.wish_promo_row_add_button).performClick();
        row(ViewIds.wishlist_listview, "Latte intero").performClick();
        // One tap on add_qty before confirming; the row then shows 2 where it showed "Aggiungi"
        // before.
        Screen.dialog().findViewById(ViewIds.add_qty_imagebutton).performClick();
        Screen.dialog().findViewById(ViewIds.promo_detail_confirm_button).performClick();
        idle();
        row(ViewIds.wishlist_listview, "Latte intero").findViewById(ViewIds.wish_promo_row_checkbox).performClick();
        assertTrue(((CheckBox) row(ViewIds.wishlist_listview, "Latte intero").findViewById(ViewIds.wish_promo_row_checkbox)).isChecked());
        // The generic item now shows 1 where it showed 2, and the promo product shows 2.
        assertEquals("[latte, 1, Latte intero, 20%, 2]", rows(ViewIds.wishlist_listview).subList(4, 9).toString());
        // The trash icon is used only after edit mode is turned on with this toggle.
        home.findViewById(ViewIds.wish_section_on_edit_toogle).performClick();
        row(ViewIds.wishlist_listview, "latte").findViewById(ViewIds.wish_generic_row_trash_imageview).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The generic item is gone and the promo row now offers "Elimina".
        assertEquals("[Latte intero, 20%, 2, Elimina]", rows(ViewIds.wishlist_listview).subList(4, 8).toString());

        // Showing the settings screen again waits for its sync, so the server data read next holds
        // the changes made above.
        show(ActivityType.WishSettingsFragment);
        JSONObject onServer = server.data().getJSONObject("wishlists").getJSONObject("users").getJSONArray("1001").getJSONObject(0);
        assertEquals("Casa mia", onServer.getString("nome_lista"));
        assertEquals("[]", onServer.getJSONArray("prodotti_generici").toString());
        // The promo product is stored by id and quantity: 501 with 2, matching the quantity set in
        // its dialog.
        assertEquals("501 2", onServer.getJSONArray("prodotti").getJSONObject(0).getString("id") + " "
                + onServer.getJSONArray("prodotti").getJSONObject(0).getString("quantita"));

        // A second device: a fresh database with no list chosen.
        RuntimeEnvironment.getApplication().deleteDatabase("wishlist.db");
        SmartBipApplication.getPreferences().setCurrentWishlistId(null);
        show(ActivityType.WishSettingsFragment);
        // Both lists come back from the server: "Casa mia" with one product and "Lista default"
        // with none.
        assertEquals("[Casa mia, 1 prodotti, Le mie liste, Modifica, Lista default, 0 prodotti]",
                rows(ViewIds.wish_settings_listview).subList(4, 10).toString());
        home.findViewById(ViewIds.wishsettings_header_view_selected_list_layout).performClick();
        waitSynced();
        // The pulled list holds only the promo product with quantity 2; the deleted generic item
        // does not come back.
        assertEquals("[Latte intero, 20%, 2]", rows(ViewIds.wishlist_listview).subList(4, 7).toString());

        // Deleting the other list in edit mode takes it off the server at the next sync.
        show(ActivityType.WishSettingsFragment);
        home.findViewById(ViewIds.wishsettings_on_edit_toogle).performClick();
        row(ViewIds.wish_settings_listview, "Lista default").findViewById(ViewIds.wishlist_row_delete_button).performClick();
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Showing the screen runs the sync that sends the deletion; the server is then left with
        // one list for user 1001.
        show(ActivityType.WishSettingsFragment);
        assertEquals(1, server.data().getJSONObject("wishlists").getJSONObject("users").getJSONArray("1001").length());
    }
}
