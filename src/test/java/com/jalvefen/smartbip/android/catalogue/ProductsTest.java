/*
 * Robolectric tests that drive the home activity's product catalogue through its views. Each test
 * builds the home, waits with waitFor for content that loads asynchronously, then reads the
 * laid-out texts or taps rows and buttons. openCatalogue goes from the side menu through the brand
 * picker's all-brands image to a ProductsFragment showing all 12 products. texts, row and tap lay
 * a list out before reading or clicking its rows. dialogView and helpMessage search Robolectric's
 * record of shown dialogs, and QRScannerTest and RecipesTest reuse these helpers.
 */
package com.jalvefen.smartbip.android.catalogue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.MenuRow.MenuAction;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.BrandSelectFragment;
import com.jalvefen.smartbip.android.ui.fragments.ProductDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ProductsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product catalogue, reached from the side menu, and a product's detail. */
public class ProductsTest extends BehindGateTest {

    /** The home as ActivityType.Home opens it, once its dashboard has its banners. */
    static HomeSlidingMenuActivity home() throws Exception {
        HomeSlidingMenuActivity home = Robolectric.buildActivity(HomeSlidingMenuActivity.class).setup().get();
        // Returns only once the dashboard pager has an adapter (waitFor's limit here is 5000), so
        // callers never read or leave a dashboard that is still loading.
        waitFor(() -> ((ViewPager) home.findViewById(ViewIds.house_pager)).getAdapter() != null, 5000);
        return home;
    }

    /** The latest of the app's dialogs showing now that has the view, or null. */
    static View dialogView(int id) {
        View found = null;
        // Every recorded dialog is checked, and a later match overwrites an earlier one, so when
        // two showing dialogs hold the id, the last one in the shown list wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and then dismissed stay in Robolectric's record, so
            // isShowing keeps them out.
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            found = view == null ? found : view;
        }
        return found;
    }

    /** The message of the latest of the app's help dialogs showing now, or null. */
    static String helpMessage() {
        TextView message = (TextView) dialogView(ViewIds.dialog_help_message_textview);
        // Passes null through when no help dialog is up, which lets callers poll it inside waitFor
        // without a null check.
        return message == null ? null : message.getText().toString();
    }

    /**
     * The fragment now in the content frame; tests check its type to know which screen is showing.
     */
    static Fragment content(HomeSlidingMenuActivity home) {
        return home.getSupportFragmentManager().findFragmentById(ViewIds.content_frame);
    }

    /** Lays the view out on a tall screen and gives its visible texts. */
    static List<String> texts(View view) {
        return Screen.texts(view, 4000);
    }

    /** The laid-out row of the list that shows the text. */
    public static View row(ListView list, String text) {
        // Laying the list out first makes its child views exist, because getChildAt only sees rows
        // that layout has created.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // A miss fails the test and reports the texts the list did show.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Taps the row of the list that shows the text, as the list's item listener sees it. */
    static void tap(ListView list, String text) {
        View row = row(list, text);
        // performItemClick reaches the list's item-click listener with the row's adapter position
        // and an id of 0, which is what the app receives when a user taps a row.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    static List<String> products(HomeSlidingMenuActivity home) {
        return texts(home.findViewById(ViewIds.products_listview));
    }

    static HomeSlidingMenuActivity openCatalogue() throws Exception {
        HomeSlidingMenuActivity home = home();
        // Calls the menu fragment's action directly instead of tapping a menu row.
        home.getMenuFragment().onMenuAction(MenuAction.Products);
        waitFor(() -> home.findViewById(ViewIds.products_select_brand_all_imageview) != null, 5000);
        // The all-brands image opens the product list with no brand filter.
        home.findViewById(ViewIds.products_select_brand_all_imageview).performClick();
        // Waiting on the header count makes sure the first page has arrived and that it is the
        // full, unfiltered catalogue of 12.
        waitFor(() -> content(home) instanceof ProductsFragment && products(home).contains("Prodotti trovati: 12"), 5000);
        return home;
    }

    /** Opens the filter menu, lets the step change it and closes it with the search button. */
    static void filter(HomeSlidingMenuActivity home, Runnable step) {
        home.findViewById(ViewIds.products_header_filter_button).performClick();
        // The step runs between opening the filter menu and pressing its search button, so the
        // step's changes are what that search uses.
        step.run();
        home.findViewById(ViewIds.products_filter_header_start_search_button).performClick();
    }

    @Test
    public void theCatalogueListsCategoriesAndPagesOfProductsWithMore() throws Exception {
        HomeSlidingMenuActivity home = openCatalogue();

        // The secondary fragment is the filter menu: its header names the current brand, followed
        // by the search field and the category rows.
        assertEquals(List.of("Filtra TUTTI I PRODOTTI", "Cerca", "Pasta e riso", "Conserve e sughi", "Bevande", "Latte e latticini"),
                texts(home.getSecondaryFragment().getView()));
        // Besides product rows, the list shows the "Prodotti trovati" header, "Filtra" and the
        // "Mostra altri" footer, so 13 texts minus 3 gives a first page of 10 out of 12.
        assertEquals(10, products(home).size() - 3);
        assertTrue(products(home).contains("Mostra altri"));

        home.findViewById(ViewIds.footer_listview_button).performClick();
        waitFor(() -> products(home).contains("Mozzarella"), 5000);
        // After the second page the footer is gone, so only 2 extra texts remain: 14 − 2 = 12
        // rows.
        assertEquals(12, products(home).size() - 2);
        assertTrue(!products(home).contains("Mostra altri"));
    }

    @Test
    public void aSearchWordAndACategoryNarrowTheList() throws Exception {
        HomeSlidingMenuActivity home = openCatalogue();

        filter(home, () -> ((EditText) home.findViewById(ViewIds.products_filter_header_editext)).setText("acqua"));
        waitFor(() -> products(home).contains("Prodotti trovati: 2"), 5000);
        assertEquals(List.of("Prodotti trovati: 2", "Filtra", "Acqua frizzante", "Acqua frizzante x6"), products(home));

        ListView categories = (ListView) home.findViewById(ViewIds.promo_filter_listview);
        filter(home, () -> {
            ((EditText) home.findViewById(ViewIds.products_filter_header_editext)).setText("");
            tap(categories, "Latte e latticini");
        });
        waitFor(() -> products(home).contains("Prodotti trovati: 3"), 5000);
        assertEquals(List.of("Prodotti trovati: 3", "Filtra", "Latte intero", "Yogurt bianco", "Mozzarella"), products(home));

        // Tapping the same category again removes it, and the list goes back to all 12 products.
        filter(home, () -> tap(categories, "Latte e latticini"));
        waitFor(() -> products(home).contains("Prodotti trovati: 12"), 5000);
    }

    @Test
    public void productsOpensTheBrandPickerAndABrandListsOnlyItsProductsAndCategories() throws Exception {
        HomeSlidingMenuActivity home = HomeTest.openHome();
        HomeTest.clickMenuRow(home, "Prodotti");
        // The menu row leads to the brand picker, the screen that openCatalogue moves past by
        // tapping the all-brands image.
        assertTrue(content(home) instanceof BrandSelectFragment);

        // Picking a brand narrows the list to that brand's 4 products and puts the brand's name in
        // the filter menu header.
        home.findViewById(ViewIds.products_select_brand_02_imageview).performClick();
        waitFor(() -> content(home) instanceof ProductsFragment && products(home).contains("Prodotti trovati: 4"), 5000);
        assertEquals(List.of("Prodotti trovati: 4", "Filtra", "Sugo alle olive", "Spaghetti", "Latte intero", "Mozzarella"), products(home));
        assertEquals("Filtra MARCHIO DUE", texts(home.getSecondaryFragment().getView()).get(0));
    }

    @Test
    public void aProductsDetailAddsItToTheMainSmartList() throws Exception {
        // Credentials are saved and applied before the home is built, and the test then waits for
        // the user to load, so the session holds a user whose main list can take the product.
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        HomeSlidingMenuActivity home = openCatalogue();
        waitFor(() -> SmartBipApplication.loadUser() != null, 5000);

        row((ListView) home.findViewById(ViewIds.products_listview), "Latte intero").performClick();
        waitFor(() -> content(home) instanceof ProductDetailFragment, 5000);
        View detail = content(home).getView();
        assertEquals(List.of("Latte intero", "Latte e latticini", "Aggiungi alla lista"), texts(detail));

        detail.findViewById(ViewIds.product_detail_addlist_button).performClick();
        Smartlist main = AppRegistry.getSession().getSmartlistManager().getMainList(home);
        // The confirmation text is formatted with the main list's title and its item count read
        // after the add.
        assertEquals(home.getString(StringResourceIds.smartlist_added_products_in_list, main.getTitle(), main.getItems().size()), helpMessage());
        assertTrue(main.getItems().stream().anyMatch(item -> item.getDescription().equals("Latte intero 1 l")));
        // The add button becomes a remove button once the product is in the list.
        assertEquals("Togli dalla lista", ((TextView) detail.findViewById(ViewIds.product_detail_addlist_button)).getText().toString());

        // The help dialog is closed before the second tap, and that tap takes the product back out
        // and restores the button's label.
        dialogView(ViewIds.dialog_help_ok_button).performClick();
        detail.findViewById(ViewIds.product_detail_addlist_button).performClick();
        assertTrue(AppRegistry.getSession().getSmartlistManager().getMainList(home).getItems().stream()
                .noneMatch(item -> item.getDescription().equals("Latte intero 1 l")));
        assertEquals(List.of("Latte intero", "Latte e latticini", "Aggiungi alla lista"), texts(detail));
    }
}
