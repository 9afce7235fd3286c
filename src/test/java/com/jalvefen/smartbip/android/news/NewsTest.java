/*
 * Drives the home's news, tips and initiatives screens against the server data the base class
 * provides, and checks what their lists show. Each test starts from a home opened by open(), finds
 * the current screen through the fragment held in the content frame, and reaches rows by asking a
 * list's adapter for a view and clicking it. Every step that depends on a load polls with waitFor
 * before it asserts on texts. The waits are for a list to reach an expected count, for a thumbnail
 * to get a bitmap, or for the content frame to hold the expected detail fragment.
 */
package com.jalvefen.smartbip.android.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.AdviceDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ComunicationDetailFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news pages and their detail, the tips and initiatives and an advice's detail. */
public class NewsTest extends BehindGateTest {

    /**
     * The home opened before each test; every helper call and every lookup of the content frame or
     * side menu goes through it.
     */
    private HomeSlidingMenuActivity home;

    @Before
    public void open() throws Exception {
        // Runs before every test, so each test gets its own home and does not depend on the screen
        // an earlier test left showing.
        home = openHome();
    }

    /** Opens the home and lets its dashboard end its sign-in and banner loads, as a user waits for them. */
    static HomeSlidingMenuActivity openHome() throws Exception {
        HomeSlidingMenuActivity home = HomeTest.openHome();
        // Polls until Screen.dialog() returns null, which means no dialog is up over the home; if
        // one is still showing after the limit, waitFor fails the setup.
        waitFor(() -> Screen.dialog() == null, 5000);
        return home;
    }

    /** The screen in the home's content frame. */
    static View content(HomeSlidingMenuActivity home) {
        // Reads whichever fragment holds the frame at the moment of the call, so after a
        // navigation it returns the new screen. If the frame is still empty, findFragmentById
        // returns null and getView throws a NullPointerException.
        return home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame).getView();
    }

    /** Taps a list row as the user does: the row's own view takes the click. */
    static void tap(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row bound to that position.
        // The click therefore reaches the listener set on the row's own view, not the ListView's
        // item-click path.
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** Taps the first cell of a row of advices shown two by two. */
    private static void tapAdvice(ListView list, int position) {
        // Child 0 of items_layout is the first of the pair; a row with one advice still has it at
        // index 0.
        View row = list.getAdapter().getView(position, null, list);
        ((ViewGroup) row.findViewById(ViewIds.items_layout)).getChildAt(0).performClick();
    }

    /** The texts a view shows, HTML paragraphs without their trailing breaks. */
    private static List<String> trimmed(View view) {
        // String::trim strips both ends of each text, so leading whitespace goes too; the order of
        // Screen.texts is kept.
        return Screen.texts(view).stream().map(String::trim).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void theNewsRowPagesThroughTheContentsAndANewsOpensItsDetail() throws Exception {
        // Collects every menu row whose texts include "Notizie". Only the first is clicked, so
        // rows.get(0) throws if none matched, and a later match has no effect.
        List<View> rows = new java.util.ArrayList<>();
        ListView menu = (ListView) home.findViewById(ViewIds.menu_listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (Screen.texts(row).contains("Notizie")) {
                rows.add(row);
            }
        }
        rows.get(0).findViewById(ViewIds.menu_row_layout).performClick();
        waitFor(() -> content(home).findViewById(ViewIds.comunications_listview) != null, 5000);
        ListView list = content(home).findViewById(ViewIds.comunications_listview);
        // Twelve rows means the first page of news, with the load-more footer at position 11.
        waitFor(() -> list.getAdapter().getCount() == 12, 5000);
        ImageView thumb = list.getAdapter().getView(1, null, list).findViewById(ViewIds.comunication_row_imageview);
        // Row 1's thumbnail gets its bitmap only after an image load, so the test waits for that
        // before paging.
        waitFor(() -> Screen.bitmap(thumb) != null, 5000);

        // Clicking the footer at 11 loads one more news item: the count goes from 12 to 13, and
        // position 11 now shows "Cassa veloce", which pushes the footer to 12.
        View footer = list.getAdapter().getView(11, null, list);
        footer.findViewById(ViewIds.footer_listview_button).performClick();
        waitFor(() -> list.getAdapter().getCount() == 13, 5000);
        assertEquals(List.of("Cassa veloce"), Screen.texts(list.getAdapter().getView(11, null, list)));

        // Position 4 is a news row; the detail's three texts are compared trimmed because its body
        // is HTML.
        tap(list, 4);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof ComunicationDetailFragment, 5000);
        assertEquals(List.of("Raccolta punti", "Notizia 4", "Raccolta punti."), trimmed(content(home)));
    }

    @Test
    public void theTipsAndInitiativesShowTheAdvicesWithTheirPicturesAndOpenTheirDetailWithItsRelated() throws Exception {
        // The menu row is found by its label "Iniziative", not by position, so reordering the menu
        // does not break the test.
        HomeTest.clickMenuRow(home, "Iniziative");
        waitFor(() -> content(home).findViewById(ViewIds.initiative_listview) != null, 5000);
        ListView initiatives = content(home).findViewById(ViewIds.initiative_listview);
        // Four rows, where row 2 pairs "Spesa solidale" with "Scuole in rete"; the first cell of
        // that row is the one tapped.
        waitFor(() -> initiatives.getAdapter().getCount() == 4, 5000);
        View initiativesRow = initiatives.getAdapter().getView(2, null, initiatives);
        assertEquals(List.of("Spesa solidale", "Scuole in rete"), Screen.texts(initiativesRow));
        View initiative = ((ViewGroup) initiativesRow.findViewById(ViewIds.items_layout)).getChildAt(0);
        ImageView initiativeThumb = initiative.findViewById(ViewIds.shop_advice_dto_tip_initiative_imageview);
        waitFor(() -> Screen.bitmap(initiativeThumb) != null, 5000);

        initiative.performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof AdviceDetailFragment, 5000);
        ListView initiativeDetail = content(home).findViewById(ViewIds.advice_detail_listview);
        // In the detail, row 0 carries the big picture and row 2 a row of related advices whose
        // first cell is "Frutta di stagione". Both images must load before the test goes on.
        waitFor(() -> initiativeDetail.getAdapter().getCount() == 4, 5000);
        ImageView picture = initiativeDetail.getAdapter().getView(0, null, initiativeDetail).findViewById(ViewIds.advice_imageview);
        View relatedTip = ((ViewGroup) initiativeDetail.getAdapter().getView(2, null, initiativeDetail).findViewById(ViewIds.items_layout)).getChildAt(0);
        ImageView relatedThumb = relatedTip.findViewById(ViewIds.shop_advice_dto_tip_initiative_imageview);
        assertEquals(List.of("Frutta di stagione"), Screen.texts(relatedTip));
        waitFor(() -> Screen.bitmap(picture) != null && Screen.bitmap(relatedThumb) != null, 5000);

        // Opens the tips screen through the app's ActivityFactory with a null argument, rather
        // than through a menu row.
        home.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.TipsFragment, null), 1);
        waitFor(() -> content(home).findViewById(ViewIds.tip_listview) != null, 5000);
        ListView tips = content(home).findViewById(ViewIds.tip_listview);
        // Six rows: the "In evidenza" header at 1 and "Archivio" at 3, each followed by a row of
        // two advices; rows 0 and 5 are not asserted.
        waitFor(() -> tips.getAdapter().getCount() == 6, 5000);
        assertEquals(List.of("In evidenza"), Screen.texts(tips.getAdapter().getView(1, null, tips)));
        assertEquals(List.of("Conservare il pane", "Frutta di stagione"), Screen.texts(tips.getAdapter().getView(2, null, tips)));
        assertEquals(List.of("Archivio"), Screen.texts(tips.getAdapter().getView(3, null, tips)));
        assertEquals(List.of("Arriva il pesce fresco", "Dal mercato"), Screen.texts(tips.getAdapter().getView(4, null, tips)));

        // Taps "Conservare il pane", the first advice of row 2. Its detail lists under "Vedi
        // anche" three related advices taken from both sections.
        tapAdvice(tips, 2);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame) instanceof AdviceDetailFragment, 5000);
        ListView detail = content(home).findViewById(ViewIds.advice_detail_listview);
        waitFor(() -> detail.getAdapter().getCount() == 4, 5000);
        assertEquals(List.of("Conservare il pane", "Consigli in cucina", "Avvolgere il pane in un panno di cotone."),
                trimmed(detail.getAdapter().getView(0, null, detail)));
        assertEquals(List.of("Vedi anche"), Screen.texts(detail.getAdapter().getView(1, null, detail)));
        assertEquals(List.of("Frutta di stagione", "Arriva il pesce fresco", "Dal mercato"), Screen.texts(detail.getAdapter().getView(2, null, detail)));
    }
}
