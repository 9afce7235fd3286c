package com.jalvefen.smartbip.android.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.MenuRow;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistBookFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistItemFragment;
import com.jalvefen.smartbip.android.ui.fragments.BookedlistsFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 29 to 32: the signed-in user's booked lists, filling one, booking it, deleting one. */
public class BookedlistTest extends BehindGateTest {

    private HomeSlidingMenuActivity home;

    @Before
    public void openLists() throws Exception {
        FeedTest.signIn();
        home = NewsTest.openHome();
        home.getMenuFragment().onMenuAction(MenuRow.MenuAction.Bookedlist);
        list(BookedlistsFragment.class);
    }

    /** Waits for the screen of that class and for its list to fill, then gives the list. */
    private ListView list(Class<? extends Fragment> screen) throws Exception {
        waitFor(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame))
                && Screen.dialog() == null, 5000);
        return (ListView) NewsTest.content(home).findViewById(ViewIds.bookedlist_listview);
    }

    private View view(int id) {
        return NewsTest.content(home).findViewById(id);
    }

    private static List<String> row(ListView list, int position) {
        return Screen.texts(list.getAdapter().getView(position, null, list));
    }

    /** The row whose title is that text. */
    private static int find(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row(list, i).contains(title)) {
                return i;
            }
        }
        return -1;
    }

    private static void confirm() {
        ((AlertDialog) Screen.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types in the product search and picks the first product it suggests. */
    private void addBySearch(String text, String product) throws Exception {
        view(ViewIds.bookedlist_footer_add_button).performClick();
        list(BookedlistItemFragment.class);
        ((EditText) view(ViewIds.bookedlist_item_title_edittext)).setText(text);
        ListView suggestions = (ListView) view(ViewIds.bookedlist_suggestion_listview);
        waitFor(() -> suggestions.getAdapter().getCount() == 1 && row(suggestions, 0).contains(product), 5000);
        NewsTest.tap(suggestions, 0);
        assertEquals("1", ((android.widget.TextView) view(ViewIds.bookedlist_item_qty_textview)).getText().toString());
        view(ViewIds.bookedlist_item_confirm_button).performClick();
    }

    private List<String> totals() {
        return List.of(((android.widget.TextView) view(ViewIds.bookedlist_qty_textview)).getText().toString(),
                ((android.widget.TextView) view(ViewIds.bookedlist_total_textview)).getText().toString());
    }

    @Test
    public void aListIsFilledBySearchItsQuantitiesChangeAndItIsBookedWithNotes() throws Exception {
        ListView lists = list(BookedlistsFragment.class);
        assertEquals(List.of("Spesa del mese", "0 prodotti", "Nuova. Ultima modifica il 02-09-2014"), row(lists, find(lists, "Spesa del mese")));
        ((android.widget.RadioButton) ((android.view.ViewGroup) view(ViewIds.bookedlist_radiogroup)).getChildAt(2)).performClick();
        assertEquals(List.of("Pranzo di Natale", "0 prodotti", "Ritirata in data 24-12-2013"), row(lists, 0));
        assertEquals(1, lists.getAdapter().getCount());
        ((android.widget.RadioButton) ((android.view.ViewGroup) view(ViewIds.bookedlist_radiogroup)).getChildAt(0)).performClick();
        NewsTest.tap(lists, find(lists, "Spesa del mese"));

        list(BookedlistFragment.class);
        addBySearch("olive", "Sugo alle olive 300 g");
        ListView items = list(BookedlistFragment.class);
        assertEquals(List.of("1 articoli", "€ 1,49"), totals());
        addBySearch("latte", "Latte intero 1 l");
        items = list(BookedlistFragment.class);
        assertEquals(List.of("2 articoli", "€ 2,74"), totals());

        NewsTest.tap(items, find(items, "Sugo alle olive 300 g"));
        list(BookedlistItemFragment.class);
        view(ViewIds.bookedlist_item_plus_button).performClick();
        view(ViewIds.bookedlist_item_plus_button).performClick();
        view(ViewIds.bookedlist_item_confirm_button).performClick();
        items = list(BookedlistFragment.class);
        assertEquals(List.of("4 articoli", "€ 5,72"), totals());
        assertTrue(row(items, find(items, "Sugo alle olive 300 g")).containsAll(List.of("3", "€ 4,47")));

        NewsTest.tap(items, find(items, "Latte intero 1 l"));
        list(BookedlistItemFragment.class);
        view(ViewIds.bookedlist_item_delete_button).performClick();
        confirm();
        items = list(BookedlistFragment.class);
        assertEquals(List.of("3 articoli", "€ 4,47"), totals());

        view(ViewIds.bookedlist_footer_book_button).performClick();
        list(BookedlistBookFragment.class);
        assertEquals("maria.rossi@example.com", ((EditText) view(ViewIds.bookedlist_book_email_textview)).getText().toString());
        ((EditText) view(ViewIds.bookedlist_book_notes_edittext)).setText("Ritiro dopo le 18");
        view(ViewIds.bookedlist_confirm_button).performClick();
        confirm();
        ListView booked = list(BookedlistsFragment.class);
        waitFor(() -> booked.getAdapter().getCount() > 0, 5000);
        assertTrue(row(booked, find(booked, "Spesa del mese")).get(2).startsWith("Da preparare. Inviata il "));
        assertEquals("Ritiro dopo le 18", server.data().getJSONArray("bookedlists").getJSONObject(1).getString("notes"));
    }

    @Test
    public void aListIsDeletedFromItsDetail() throws Exception {
        ListView lists = list(BookedlistsFragment.class);
        NewsTest.tap(lists, find(lists, "Cena di sabato"));
        list(BookedlistFragment.class);
        view(ViewIds.bookedlist_header_title_textview).performClick();
        list(BookedlistDetailFragment.class);
        view(ViewIds.bookedlist_detail_delete_button).performClick();
        confirm();
        ListView after = list(BookedlistsFragment.class);
        waitFor(() -> after.getAdapter().getCount() > 0, 5000);
        assertEquals(-1, find(after, "Cena di sabato"));
        assertTrue(find(after, "Spesa del mese") >= 0);
    }
}
