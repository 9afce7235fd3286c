/*
 * Checks the promotions section from the dashboard tile onwards: category strips, the paged and
 * filtered promotion list, and a promotion's detail with its add and remove button. Every test
 * first calls favourite("101"), and 101 is the store in the promotion path. The helpers wait for
 * the expected fragment and read its texts. requests returns the logged calls as method, path and
 * status, so the tests check query parameters as well as screens.
 */
package com.jalvefen.smartbip.android.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.PromoCategoriesFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions by category, the filtered promotion list and a promotion's detail. */
public class PromotionsTest extends ContentTest {

    /**
     * The list's calls to this path add offset o and limit l, or a category or leaflet filter.
     */
    static final String PROMOS = "smartbip-portal-api/api/cms/v1/promotions/store/1/101";

    /** Opens Promotions from the dashboard and returns the category strips. */
    static ViewGroup openCategories(HomeSlidingMenuActivity home) throws Exception {
        tap(tile(home, PROMO));
        // Waits until all three category strips are in, so the caller can read any of them at
        // once.
        waitFor(() -> content(home) instanceof PromoCategoriesFragment && strips(home).getChildCount() == 3, 5000);
        return strips(home);
    }

    static ViewGroup strips(HomeSlidingMenuActivity home) {
        return (ViewGroup) content(home).getView().findViewById(ViewIds.promo_list_layout);
    }

    @Test
    public void promotionsByCategoryShowEachCategorysProducts() throws Exception {
        favourite("101");
        ViewGroup strips = openCategories(home());

        // Each strip's titles end with a number equal to its product count, six here and two
        // below, because titles keeps plain numbers.
        assertEquals(List.of("OFFERTE", "Pasta di semola 500 g", "Passata di pomodoro", "Detersivo piatti", "Tovaglioli di carta",
                "Biscotti frollini", "Riso Carnaroli", "6"), titles(strips.getChildAt(0)));
        assertEquals(List.of("TECNOLOGIA", "Cuffie bluetooth", "Tostapane", "2"), titles(strips.getChildAt(2)));
        assertEquals(List.of("GET /api/promozioni_prodotti_hp.php?storeId=101 200"), requests("api/"));
    }

    /** The strip's or list's texts without the validities, discounts and fixed labels. */
    static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        for (String text : texts(view)) {
            // Drops any text holding a slash, euro sign, percent, points or one of the fixed
            // labels: "0,59 €" and "Vedi tutti" go, while "Riso Carnaroli" and "6" stay.
            if (!text.matches(".*(/|€|%|punti|3x2|Vedi tutti|da scoprire|Filtra|Mostra altri).*")) {
                titles.add(text);
            }
        }
        return titles;
    }

    @Test
    public void thePromotionListPagesAndItsFiltersAskTheServerForTheirPromotions() throws Exception {
        favourite("101");
        HomeSlidingMenuActivity home = home();
        tapText(openCategories(home).getChildAt(0), "Vedi tutti");
        waitFor(() -> content(home) instanceof PromoFragment && shown(home, "Promozioni trovate: 13"), 5000);
        // 13 promotions are found but only 11 titles show: the count line plus the first ten, as
        // the limit l=10 allows.
        assertEquals(11, titles(content(home).getView()).size());

        tapText(content(home).getView(), "Mostra altri");
        // The second page brings the count line plus all 13 promotions to 14 titles, and the more
        // button disappears.
        waitFor(() -> titles(content(home).getView()).size() == 14, 5000);
        assertFalse(shown(home, "Mostra altri"));
        assertEquals(List.of("GET /" + PROMOS + "?o=0&l=10 200", "GET /" + PROMOS + "?o=10&l=10 200"), requests(PROMOS));

        filter(home, "Tecnologia");
        waitFor(() -> shown(home, "Promozioni trovate: 2"), 5000);
        assertEquals(List.of("Promozioni trovate: 2", "Cuffie bluetooth", "Tostapane"), titles(content(home).getView()));
        // Filtered requests drop the offset and carry the category id instead.
        assertEquals("GET /" + PROMOS + "?l=10&categories=3 200", requests(PROMOS).get(2));

        // Tecnologia is tapped a second time and the next request carries only the leaflet, so
        // each filter row is a toggle and the first filter goes off.
        filter(home, "Tecnologia", "Speciale casa");
        waitFor(() -> shown(home, "Promozioni trovate: 3"), 5000);
        assertEquals(List.of("Promozioni trovate: 3", "Detersivo piatti", "Olio extravergine", "Tovaglioli di carta"),
                titles(content(home).getView()));
        assertEquals("GET /" + PROMOS + "?l=10&leaflets=502 200", requests(PROMOS).get(3));
    }

    static boolean shown(HomeSlidingMenuActivity home, String text) {
        return withText(content(home).getView(), text) != null;
    }

    /** Opens the filter menu, toggles the rows with those texts and starts the search, which closes the menu. */
    static void filter(HomeSlidingMenuActivity home, String... rows) {
        tap(home.findViewById(ViewIds.promo_header_filter_button));
        ListView filters = (ListView) home.findViewById(ViewIds.promo_filter_listview);
        for (String row : rows) {
            texts(filters);
            for (int i = 0; i < filters.getChildCount(); i++) {
                if (withText(filters.getChildAt(i), row) != null) {
                    // Child index i counts from the first visible row, so adding
                    // getFirstVisiblePosition gives the adapter position that performItemClick
                    // needs.
                    shadowOf(filters).performItemClick(filters.getFirstVisiblePosition() + i);
                }
            }
        }
        tap(home.findViewById(ViewIds.promo_filter_header_start_search_button));
    }

    @Test
    public void aPromotionsDetailAddsItToTheMainSmartListAndASecondTapRemovesIt() throws Exception {
        favourite("101");
        HomeSlidingMenuActivity home = home();
        tapText(openCategories(home).getChildAt(0), "Pasta di semola 500 g");
        waitFor(() -> content(home) instanceof PromoDetailFragment && shown(home, "Offerte"), 5000);
        assertTrue(texts(content(home).getView()).containsAll(List.of("Pasta di semola 500 g", "0,59 €", "Aggiungi alla lista")));

        tapText(content(home).getView(), "Aggiungi alla lista");
        // Without a saved user the add is refused with an alert, and the main list stays empty.
        assertTrue(Screen.alertMessage().contains("utente registrato"));
        assertEquals(List.of(), mainList(home));

        User user = new User();
        // The first user in the server's data is parsed and saved; the same button then adds the
        // product and turns into the remove button.
        user.parseJson(server.data().getJSONArray("users").getJSONObject(0));
        SmartBipApplication.saveUser(user);
        tapText(content(home).getView(), "Aggiungi alla lista");
        assertEquals(List.of("Pasta"), mainList(home));
        assertTrue(shown(home, "Togli dalla lista"));

        tapText(content(home).getView(), "Togli dalla lista");
        assertEquals(List.of(), mainList(home));
        assertTrue(shown(home, "Aggiungi alla lista"));
    }

    @Test
    public void aPromotionsDetailShowsThePromotionWhenItsCategoriesFailToLoad() throws Exception {
        favourite("101");
        HomeSlidingMenuActivity home = home();
        ViewGroup strips = openCategories(home);
        Object categories = server.data().get("promoCategories");
        // A string in place of the categories makes their request fail; finally puts them back
        // even if the wait times out.
        server.data().put("promoCategories", "unavailable");
        try {
            tapText(strips.getChildAt(0), "Pasta di semola 500 g");
            waitFor(() -> content(home) instanceof PromoDetailFragment && Screen.dialog() == null, 5000);
        } finally {
            server.data().put("promoCategories", categories);
        }
        assertTrue(texts(content(home).getView()).containsAll(List.of("Pasta di semola 500 g", "0,59 €", "Aggiungi alla lista")));
    }

    static List<String> mainList(HomeSlidingMenuActivity home) {
        List<String> items = new ArrayList<>();
        List<SmartlistItem> list = AppRegistry.getSession().getSmartlistManager().getMainList(home).getItems();
        // A main list whose items are null counts as empty.
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(list.get(i).getDescription());
        }
        return items;
    }
}
