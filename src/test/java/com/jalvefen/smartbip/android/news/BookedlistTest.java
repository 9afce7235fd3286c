/*
 * Tests the booked-list screens for a signed-in user: lists grouped by state, a new list tied to a
 * picked shop, items added by product search and by camera scan, quantities and totals, booking
 * and deletion. The @Before method leaves the home activity on the booked-lists row. The private
 * helpers wait on the content frame's fragment through list, read views through view and text, and
 * locate rows through find and row. The shop picker and scanner activities are built separately,
 * and their results are handed back to home by hand. Assertions cover both the screens and the
 * records in the server's data.
 */
package com.jalvefen.smartbip.android.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.camera.driver.CameraConfig;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.BookedlistScannerActivity;
import com.jalvefen.smartbip.android.ui.BookedlistShopsActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistBookFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistItemFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistsFragment;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** As the signed-in user with a card: booked lists by state, made, filled, booked and deleted. */
public class BookedlistTest extends BehindGateTest {

    /**
     * The activity every helper reads from; it is set anew before each test.
     */
    private HomeSlidingMenuActivity home;

    @Before
    public void openLists() throws Exception {
        // Signing in comes before home opens; the booked record checked later carries the user's
        // customer card.
        signIn();
        home = NewsTest.openHome();
        HomeTest.clickMenuRow(home, "Liste prenotate");
    }

    /** Waits for the screen of that class to show with no dialog over it, then gives its list. */
    private ListView list(Class<? extends Fragment> screen) throws Exception {
        // Awaiting both the fragment type and the absence of a dialog means the next click never
        // lands under a dialog.
        waitFor(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame))
                && Screen.dialog() == null, 5000);
        // findViewById gives null on screens without this list; callers that only need the wait
        // ignore the value.
        return (ListView) NewsTest.content(home).findViewById(ViewIds.bookedlist_listview);
    }

    private View view(int id) {
        return NewsTest.content(home).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static List<String> row(ListView list, int position) {
        // Builds a fresh row view from the adapter, so rows out of sight can be read too, which
        // the ListView's children would not allow.
        return Screen.texts(list.getAdapter().getView(position, null, list));
    }

    /** The position of the row showing that text, or -1. */
    private static int find(ListView list, String text) {
        // Positions are scanned from 0, so when several rows hold the text, the first one wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row(list, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the booked lists from the menu, then the list with that title. */
    private void openList(String title) throws Exception {
        // Going through the menu row again starts from the lists screen wherever the test
        // currently is.
        HomeTest.clickMenuRow(home, "Liste prenotate");
        ListView lists = list(BookedlistsFragment.class);
        waitFor(() -> find(lists, title) >= 0, 5000);
        // find is called again because the wait's lambda does not keep the position it found.
        NewsTest.tap(lists, find(lists, title));
        list(BookedlistFragment.class);
    }

    /**
     * Presses the positive button of the open dialog; it fails if no dialog is open or the dialog
     * is not an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Clicks the child at that index of the state radio group; the tests use 0 and 2.
     */
    private void tab(int position) {
        ((ViewGroup) view(ViewIds.bookedlist_radiogroup)).getChildAt(position).performClick();
    }

    private List<String> totals() {
        return List.of(text(ViewIds.bookedlist_qty_textview), text(ViewIds.bookedlist_total_textview));
    }

    /** Types in the product search and picks the product it suggests. */
    private void addBySearch(String text, String product) throws Exception {
        view(ViewIds.bookedlist_footer_add_button).performClick();
        list(BookedlistItemFragment.class);
        ((EditText) view(ViewIds.bookedlist_item_title_edittext)).setText(text);
        ListView suggestions = (ListView) view(ViewIds.bookedlist_suggestion_listview);
        waitFor(() -> suggestions.getAdapter().getCount() == 1 && row(suggestions, 0).contains(product), 5000);
        NewsTest.tap(suggestions, 0);
        view(ViewIds.bookedlist_item_confirm_button).performClick();
    }

    /** Opens the list's scanner, shows its camera the code and hands the scanner's result back to the list. */
    private void addByScan(String code) throws Exception {
        view(ViewIds.bookedlist_footer_camera_button).performClick();
        // Robolectric records the scanner's intent instead of starting it, so the scanner is built
        // here from that same intent.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        BookedlistScannerActivity scanner = Robolectric.buildActivity(BookedlistScannerActivity.class, scan).setup().get();
        SurfaceView surface = scanner.findViewById(ViewIds.camera_frame);
        // The fake surface holder creates no surface on its own; calling each callback's
        // surfaceCreated lets the scanner go on as if the preview surface existed.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        CameraConfig size = AppRegistry.getSession().getCameraController().getConfig();
        // The code is drawn at the camera's configured size, so the frame matches what the preview
        // delivers.
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.getWidth(), size.getHeight());
        // A YUV 4:2:0 frame has width*height luma bytes followed by half as many chroma bytes; for
        // 640 by 480 that is 460800 bytes. Only the luma part is filled, and the chroma bytes stay
        // zero.
        byte[] frame = new byte[size.getWidth() * size.getHeight() * 3 / 2];
        for (int i = 0; i < size.getWidth() * size.getHeight(); i++) {
            // Index i maps to column i % width and row i / width; a set bar becomes 0 (black) and
            // every other pixel becomes 255 (white).
            frame[i] = bars.get(i % size.getWidth(), i / size.getWidth()) ? 0 : (byte) 255;
        }
        // The controller keeps its camera in a private field, so reflection reads it to feed the
        // frame into the preview callback.
        Camera camera = ReflectionHelpers.getField(AppRegistry.getSession().getCameraController(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        // Once it reads a code the scanner finishes; its result code and intent then go to home as
        // the result of the scan intent.
        waitFor(scanner::isFinishing, 5000);
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        list(BookedlistItemFragment.class);
    }

    @Test
    public void aListIsMadeForAChosenShopRenamedFilledBySearchAndScanAndBooked() throws Exception {
        list(BookedlistsFragment.class);
        view(ViewIds.bookedlist_footer_add_button).performClick();
        list(BookedlistDetailFragment.class);
        view(ViewIds.bookedlist_shops_change_button).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        BookedlistShopsActivity shops = Robolectric.buildActivity(BookedlistShopsActivity.class, pick).setup().get();
        ListView shopList = shops.findViewById(ViewIds.shops_listview);
        // Waits for all six shops and no dialog before reading row 2.
        waitFor(() -> shopList.getAdapter().getCount() == 6 && Screen.dialog() == null, 5000);
        assertTrue(row(shopList, 2).get(0).startsWith("Viale Marelli 5"));
        // performItemClick takes the row view, its position and its id, here all for row 2.
        shopList.performItemClick(shopList.getAdapter().getView(2, null, shopList), 2, 2);
        shadowOf(home).receiveResult(pick, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("SmartBip Sesto", text(ViewIds.bookedlist_book_shop_name_textview));
        ((EditText) view(ViewIds.bookedlist_detail_title_edittext)).setText("Grigliata");
        view(ViewIds.bookedlist_detail_confirm_button).performClick();

        list(BookedlistFragment.class);
        view(ViewIds.bookedlist_header_title_textview).performClick();
        list(BookedlistDetailFragment.class);
        ((EditText) view(ViewIds.bookedlist_detail_title_edittext)).setText("Grigliata al lago");
        view(ViewIds.bookedlist_detail_confirm_button).performClick();
        list(BookedlistFragment.class);
        HomeTest.clickMenuRow(home, "Liste prenotate");
        ListView lists = list(BookedlistsFragment.class);
        assertEquals(List.of("Grigliata al lago", "0 prodotti"), row(lists, find(lists, "Grigliata al lago")).subList(0, 2));

        NewsTest.tap(lists, find(lists, "Grigliata al lago"));
        list(BookedlistFragment.class);
        addBySearch("olive", "Sugo alle olive 300 g");
        list(BookedlistFragment.class);
        // After the search add, one sauce at 1,49.
        assertEquals(List.of("1 articoli", "€ 1,49"), totals());
        addByScan("8000000000040");
        assertEquals("Latte intero 1 l", text(ViewIds.bookedlist_item_title_edittext));
        view(ViewIds.bookedlist_item_plus_button).performClick();
        view(ViewIds.bookedlist_item_confirm_button).performClick();
        ListView items = list(BookedlistFragment.class);
        // The totals give the milk's price as 2,74 − 1,49 = 1,25. The count rises by one, so after
        // the plus the scanned item stands at quantity 1.
        assertEquals(List.of("2 articoli", "€ 2,74"), totals());

        NewsTest.tap(items, find(items, "Sugo alle olive 300 g"));
        list(BookedlistItemFragment.class);
        view(ViewIds.bookedlist_item_plus_button).performClick();
        view(ViewIds.bookedlist_item_plus_button).performClick();
        view(ViewIds.bookedlist_item_confirm_button).performClick();
        items = list(BookedlistFragment.class);
        // Two more pluses bring the sauce to 3, and 3 × 1,49 = 4,47; adding 1,25 for the milk
        // gives 5,72 over 4 items.
        assertEquals(List.of("4 articoli", "€ 5,72"), totals());
        assertTrue(row(items, find(items, "Sugo alle olive 300 g")).containsAll(List.of("3", "€ 4,47")));
        NewsTest.tap(items, find(items, "Latte intero 1 l"));
        list(BookedlistItemFragment.class);
        view(ViewIds.bookedlist_item_delete_button).performClick();
        confirm();
        list(BookedlistFragment.class);
        // Deleting the milk, once confirmed, leaves only the sauce: 3 items at 4,47.
        assertEquals(List.of("3 articoli", "€ 4,47"), totals());

        view(ViewIds.bookedlist_footer_book_button).performClick();
        list(BookedlistBookFragment.class);
        assertEquals("maria.rossi@example.com", ((EditText) view(ViewIds.bookedlist_book_email_textview)).getText().toString());
        ((EditText) view(ViewIds.bookedlist_book_notes_edittext)).setText("Ritiro dopo le 18");
        view(ViewIds.bookedlist_confirm_button).performClick();
        confirm();
        // Confirming the booking returns to the lists, where the new list shows as to be prepared
        // with its send date.
        ListView booked = list(BookedlistsFragment.class);
        waitFor(() -> find(booked, "Grigliata al lago") >= 0, 5000);
        assertTrue(row(booked, find(booked, "Grigliata al lago")).get(2).startsWith("Da preparare. Inviata il "));
        // The booked list is the last record in the server's bookedlists array; its title, store,
        // state, notes and card all follow from this test's steps.
        JSONObject made = server.data().getJSONArray("bookedlists").getJSONObject(server.data().getJSONArray("bookedlists").length() - 1);
        assertEquals(List.of("Grigliata al lago", "102", "TO_BE_PREPARED", "Ritiro dopo le 18", "2600000000017"),
                List.of(made.get("title"), made.get("storeId"), made.get("state"), made.get("notes"), made.get("customerCard")));
    }

    @Test
    public void aNewListWhoseCreationFailedIsCreatedWhenSavedAgain() throws Exception {
        list(BookedlistsFragment.class);
        view(ViewIds.bookedlist_footer_add_button).performClick();
        list(BookedlistDetailFragment.class);
        ((EditText) view(ViewIds.bookedlist_detail_title_edittext)).setText("Pic-nic");
        Object lists = server.data().get("bookedlists");
        // A string in place of the array makes the create request fail, which shows the network
        // error alert.
        server.data().put("bookedlists", "unavailable");
        view(ViewIds.bookedlist_detail_confirm_button).performClick();
        waitFor(() -> home.getString(StringResourceIds.network_error).equals(Screen.alertMessage()), 5000);
        confirm();

        // The array is put back and the same form is saved again; the list must now be created, as
        // the last record's title shows.
        server.data().put("bookedlists", lists);
        view(ViewIds.bookedlist_detail_confirm_button).performClick();
        list(BookedlistFragment.class);
        JSONArray all = server.data().getJSONArray("bookedlists");
        assertEquals("Pic-nic", all.getJSONObject(all.length() - 1).getString("title"));
    }

    @Test
    public void suggestionsThatArriveOverTheShopsConnectionReachTheListOnlyOnTheMainThread() throws Exception {
        // Every media source gets a duration of 50 and no preparation delay, so the shopping
        // screen's player can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ShoppingTest.openShopping();
        openList("Spesa del mese");
        view(ViewIds.bookedlist_footer_add_button).performClick();
        list(BookedlistItemFragment.class);
        ListView suggestions = (ListView) view(ViewIds.bookedlist_suggestion_listview);

        // The threads alive before typing; awaitStarted then waits until a new one has started.
        Set<Thread> before = threads();
        ((EditText) view(ViewIds.bookedlist_item_title_edittext)).setText("olive");
        awaitStarted(before);
        // Equal counts mean the suggestions adapter did not change behind the ListView's back from
        // the new thread.
        assertEquals(suggestions.getCount(), suggestions.getAdapter().getCount());
        waitFor(() -> suggestions.getAdapter().getCount() == 1, 5000);
    }

    @Test
    public void theListsShowByStateAnEmptyListCannotBeBookedAndOneIsDeletedFromItsDetail() throws Exception {
        ListView lists = list(BookedlistsFragment.class);
        waitFor(() -> find(lists, "Cena di sabato") >= 0, 5000);
        // A new list's row shows its title, item count, state and last change date.
        assertEquals(List.of("Spesa del mese", "0 prodotti", "Nuova. Ultima modifica il 02-09-2014"), row(lists, find(lists, "Spesa del mese")));
        tab(2);
        // The third tab shows the one collected list only.
        assertEquals(1, lists.getAdapter().getCount());
        assertEquals(List.of("Pranzo di Natale", "0 prodotti", "Ritirata in data 24-12-2013"), row(lists, 0));
        tab(0);
        NewsTest.tap(lists, find(lists, "Spesa del mese"));
        list(BookedlistFragment.class);
        view(ViewIds.bookedlist_footer_book_button).performClick();
        // Booking an empty list is refused with a dialog, which is dismissed so the next no-dialog
        // wait can pass.
        assertTrue(Screen.texts(Screen.dialog().getWindow().getDecorView()).contains("Inserire almeno un prodotto in lista."));
        Screen.dialog().dismiss();

        openList("Cena di sabato");
        // Tapping the title opens the list's detail, where the delete button is.
        view(ViewIds.bookedlist_header_title_textview).performClick();
        list(BookedlistDetailFragment.class);
        view(ViewIds.bookedlist_detail_delete_button).performClick();
        confirm();
        ListView after = list(BookedlistsFragment.class);
        // Waiting for another known list makes sure the lists have loaded before checking that the
        // deleted one is absent.
        waitFor(() -> find(after, "Spesa del mese") >= 0, 5000);
        assertEquals(-1, find(after, "Cena di sabato"));
    }
}
