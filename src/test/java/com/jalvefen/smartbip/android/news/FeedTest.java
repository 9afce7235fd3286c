/*
 * Checks the user's activity feed opened from the NFC home: rows in order, the pay filter, the
 * bill dialogs, the error shown when nobody is signed in, and paging with a "more" footer. Tests
 * share the activity and list fields set by open, and each waits for an expected adapter count
 * before reading rows. The paging test grows the server's feed in place and restores it in a
 * finally block, so later tests see the seeded data again.
 */
package com.jalvefen.smartbip.android.news;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.FeedsActivity;
import com.jalvefen.smartbip.android.ui.HomeActivity;
import com.jalvefen.smartbip.android.ui.widgets.BillDialog;


import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's activity feed, its kind filters and the detail dialogs of its entries. */
public class FeedTest extends BehindGateTest {

    /**
     * Set by open or by the paging test; tap and rows read through them.
     */
    private FeedsActivity activity;
    private ListView list;

    /** Opens the feed from the button home's "activities". */
    private static FeedsActivity openFeed(HomeActivity buttons) {
        // Clicks the activities button, then builds the activity from the intent it started, as
        // the platform would launch it.
        buttons.findViewById(ViewIds.home_activities_button).performClick();
        return Robolectric.buildActivity(FeedsActivity.class, shadowOf(buttons).getNextStartedActivity()).setup().get();
    }

    /** The feed of the user signed in on the NFC home. */
    private void open() throws Exception {
        activity = openFeed(HomeTest.signedInNfcHome().get());
        list = activity.findViewById(ViewIds.action_feed_listview);
        // The seeded feed loads as four adapter items; reading rows before that would see a
        // partial list.
        waitFor(() -> list.getAdapter().getCount() == 4, 5000);
    }

    private List<String> rows() {
        return Screen.texts(list);
    }

    @Test
    public void listsTheUsersEntriesNewestFirstAndFiltersByKind() throws Exception {
        open();
        List<String> rows = rows();
        // Index 1 holds the newest entry's shop and index 2 its payment; a first entry that is a
        // payment shows the newest-first order.
        assertEquals("SmartBip Sesto", rows.get(1));
        assertEquals("Pagamento di 12,50. ", rows.get(2));
        assertTrue(rows.contains("Spesa di 3,27, 3 prodotti. Pagamento di 3,27. "));

        activity.findViewById(ViewIds.activities_pay_button).performClick();
        // The pay filter leaves three items.
        waitFor(() -> list.getAdapter().getCount() == 3, 5000);
        assertEquals(List.of("SmartBip Sesto", "Pagamento di 12,50. ", "SmartBip Milano Centro", "Spesa di 3,27, 3 prodotti. Pagamento di 3,27. "),
                rows().stream().filter(text -> !text.contains("2014")).collect(java.util.stream.Collectors.toList()));
        assertTrue(((android.widget.ToggleButton) activity.findViewById(ViewIds.activities_pay_button)).isChecked());
    }

    @Test
    public void aShoppingEntryAndAPaymentEntryOpenTheirBills() throws Exception {
        open();
        // Position 2 is a shopping entry, whose bill lists its products with quantities, its
        // transaction and its total.
        tap(2);
        List<String> bill = Screen.texts(Screen.dialog().getWindow().getDecorView());
        assertTrue(bill.toString(), bill.containsAll(List.of("Tortiglioni 500 g", "x2", "Sugo alle olive 300 g", "TRX-501", "€ 3,27")));
        Screen.dialog().dismiss();

        // Position 0 is a payment entry, whose bill shows the shop, card, transaction and amount.
        tap(0);
        bill = Screen.texts(Screen.dialog().getWindow().getDecorView());
        assertTrue(bill.toString(), bill.containsAll(List.of("SmartBip Sesto", "Carta 2600000000017", "TRX-502", "€ 12,50")));
    }

    @Test
    public void withoutASignedInUserTheFeedTellsItCannotLoadAndItsOkClosesTheScreen() throws Exception {
        // A card is chosen but nobody is signed in.
        SmartBipApplication.getPreferences().setSelectedCard("2600000000017");
        FeedsActivity anonymous = openFeed(HomeTest.openNfcHome().get());
        waitFor(() -> Screen.dialog() != null && Screen.texts(Screen.dialog().getWindow().getDecorView())
                .contains("Impossibile caricare le tue attività."), 5000);
        Screen.dialog().findViewById(ViewIds.dialog_help_ok_button).performClick();
        // The dialog's OK finishes the feed activity.
        assertTrue(anonymous.isFinishing());
    }

    @Test
    public void aFeedLongerThanAPageShowsMoreAndItsTapLoadsTheRest() throws Exception {
        JSONArray seeded = server.data().getJSONArray("feed");
        // Works on a copy, so the seeded array stays as it was for the finally block.
        JSONArray longer = new JSONArray(seeded.toString());
        for (int i = 0; i < 10; i++) {
            // Ten copies of the first entry, each with its own id, make the feed longer than one
            // page.
            longer.put(new JSONObject(seeded.getJSONObject(0).toString()).put("id", "P" + i));
        }
        server.data().put("feed", longer);
        try {
            activity = openFeed(HomeTest.signedInNfcHome().get());
            list = activity.findViewById(ViewIds.action_feed_listview);
            // The first page gives 11 items, the row at position 10 being the footer that holds
            // the "more" button.
            waitFor(() -> list.getAdapter().getCount() == 11, 5000);
            View footer = list.getAdapter().getView(10, null, list);
            View more = footer.findViewById(ViewIds.footer_listview_button);
            assertEquals(View.VISIBLE, more.getVisibility());

            // The button's centre in the footer's coordinates, so the down and up events
            // dispatched to the footer land on the button as a real tap would.
            float x = more.getLeft() + more.getWidth() / 2f, y = more.getTop() + more.getHeight() / 2f;
            footer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            footer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            // Runs the click handler's posted work before waiting for the next page.
            shadowOf(Looper.getMainLooper()).idle();
            // After the tap the count is 14 and the button is hidden.
            waitFor(() -> list.getAdapter().getCount() == 14, 5000);
            assertEquals(View.GONE, more.getVisibility());
        } finally {
            // Runs even when an assertion fails, so the server serves the seeded feed again.
            server.data().put("feed", seeded);
        }
    }

    private void tap(int position) throws Exception {
        // The row view is built from the adapter, so performItemClick gets the view the list would
        // pass to its listener.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // Returns once the open dialog is a BillDialog, so the caller can read the bill's texts.
        waitFor(() -> Screen.dialog() instanceof BillDialog, 5000);
    }
}
