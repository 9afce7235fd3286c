/*
 * Drives the recipe screens reached from the home activity's side menu: the filter choices, the
 * paged result list, and one recipe's detail with its shopping list. The static helpers chain
 * together. openRecipes lands on the filter screen, choices and choose pass through a filter's
 * selection screen and come back, and search or firstPrimo leave the result list showing. Each
 * helper waits until the expected fragment fills the content area before it returns, so a test can
 * call them one after another without waits of its own.
 */
package com.jalvefen.smartbip.android.catalogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.RecipeDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesFilterFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesListFragment;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.jalvefen.smartbip.android.catalogue.ProductsTest.content;
import static com.jalvefen.smartbip.android.catalogue.ProductsTest.row;
import static com.jalvefen.smartbip.android.catalogue.ProductsTest.tap;
import static com.jalvefen.smartbip.android.catalogue.ProductsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The recipes, reached through the side menu's row: filters, the filtered list, a recipe and its shopping list. */
public class RecipesTest extends BehindGateTest {

    /**
     * Returns the home activity once the filter screen shows with no dialog over it; the other
     * helpers look up their views in this activity.
     */
    static HomeSlidingMenuActivity openRecipes() throws Exception {
        HomeSlidingMenuActivity home = HomeTest.openHome();
        HomeTest.clickMenuRow(home, "Ricette");
        waitFor(() -> content(home) instanceof RecipesFilterFragment && Screen.dialog() == null, 5000);
        return home;
    }

    /** Taps the filter button and gives the values the selection screen lists. */
    static List<String> choices(HomeSlidingMenuActivity home, int button) throws Exception {
        // After a back press or a choice, the filter fragment can be in place before its button
        // is, so the button lookup is awaited too; clicking a null view would throw.
        waitFor(() -> content(home) instanceof RecipesFilterFragment && home.findViewById(button) != null, 5000);
        home.findViewById(button).performClick();
        waitFor(() -> content(home) instanceof RecipesSelectFilterFragment, 5000);
        return texts(home.findViewById(ViewIds.recipes_filters_listview));
    }

    /** Taps the filter button, then the value, which brings back the filter screen. */
    static void choose(HomeSlidingMenuActivity home, int button, String value) throws Exception {
        choices(home, button);
        // Tapping the row with that text chooses it. The filter screen that replaces the selection
        // screen is then awaited with the same button check, so the next choose or search can
        // start at once.
        tap((ListView) home.findViewById(ViewIds.recipes_filters_listview), value);
        waitFor(() -> content(home) instanceof RecipesFilterFragment && home.findViewById(button) != null, 5000);
    }

    /** Searches with the filters chosen and gives the list once its first page is in. */
    static ListView search(HomeSlidingMenuActivity home) throws Exception {
        home.findViewById(ViewIds.recipes_search_button).performClick();
        waitFor(() -> content(home) instanceof RecipesListFragment && Screen.dialog() == null, 5000);
        return (ListView) home.findViewById(ViewIds.recipes_listview);
    }

    /** Chooses Primi and searches. */
    static View firstPrimo(HomeSlidingMenuActivity home) throws Exception {
        // Returns the recipe ListView typed as View, so callers cast it back to ListView.
        choose(home, ViewIds.recipes_filter_course_button, "Primi");
        return search(home);
    }

    @Test
    public void theFilterScreenListsTheServersCoursesTimesAndIngredients() throws Exception {
        HomeSlidingMenuActivity home = openRecipes();
        assertEquals(List.of("Portata", "Tempo", "Ingrediente", "Cancella i filtri", "Cerca le ricette"), texts(content(home).getView()));

        assertEquals(List.of("Primi", "Secondi", "Dolci"), choices(home, ViewIds.recipes_filter_course_button));
        home.onBackPressed();
        assertEquals(List.of("Fino a 15 minuti", "Fino a 30 minuti", "Fino a un'ora"), choices(home, ViewIds.recipes_filter_time_button));
        home.onBackPressed();
        assertEquals(List.of("pomodoro", "riso", "funghi", "pollo", "yogurt"), choices(home, ViewIds.recipes_filter_ingredients_button));
    }

    @Test
    public void aChosenCourseListsOnlyItsRecipesAndPagesOn() throws Exception {
        HomeSlidingMenuActivity home = openRecipes();
        ListView list = (ListView) firstPrimo(home);

        // Each recipe row gives three texts (title, people, time), and the last entry is the row
        // that loads the next page; this first page holds two recipes.
        assertEquals(List.of("Spaghetti al pomodoro", "4 persone", "20 minuti", "Risotto ai funghi", "4 persone", "40 minuti", "Altre ricette"),
                texts(list));
        home.findViewById(ViewIds.recipes_footer_pagination_textview).performClick();
        waitFor(() -> texts(list).contains("Penne alle olive"), 5000);
        // With three texts per recipe, indexes 0, 3 and 6 are the first, second and third titles
        // once the second page is appended to the same list.
        assertEquals(List.of("Spaghetti al pomodoro", "Risotto ai funghi", "Penne alle olive"),
                List.of(texts(list).get(0), texts(list).get(3), texts(list).get(6)));
        assertFalse(texts(list).contains("Altre ricette"));
    }

    @Test
    public void aPageThatArrivesOverTheShopsConnectionReachesTheListOnlyOnTheMainThread() throws Exception {
        // Robolectric's media player needs media info for a source before it can be prepared; this
        // gives every source a duration of 50 and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        signIn();
        ShoppingTest.openShopping();
        HomeSlidingMenuActivity home = openRecipes();
        ListView list = (ListView) firstPrimo(home);

        // The threads alive before the tap; awaitStarted waits until one that is not in this set
        // has started.
        Set<Thread> before = threads();
        home.findViewById(ViewIds.recipes_footer_pagination_textview).performClick();
        awaitStarted(before);
        // getCount is the ListView's own count, which changes only when the adapter reports a
        // change. Equal counts show the adapter did not grow from the new thread outside the main
        // thread.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        waitFor(() -> texts(list).contains("Penne alle olive"), 5000);
    }

    @Test
    public void filtersThatMatchNothingSaySoAndGoBackAndCleaningThemListsEveryRecipe() throws Exception {
        HomeSlidingMenuActivity home = openRecipes();
        choose(home, ViewIds.recipes_filter_course_button, "Dolci");
        choose(home, ViewIds.recipes_filter_time_button, "Fino a 15 minuti");
        // A chosen value replaces its button's label, while the unchosen ingredient button keeps
        // its own.
        assertEquals(List.of("Dolci", "Fino a 15 minuti", "Ingrediente"), texts(content(home).getView()).subList(0, 3));

        home.findViewById(ViewIds.recipes_search_button).performClick();
        // With no match the list screen does not open; a help dialog reports the empty result
        // instead.
        waitFor(() -> "Nessuna ricetta trovata.".equals(ProductsTest.helpMessage()), 5000);
        ProductsTest.dialogView(ViewIds.dialog_help_ok_button).performClick();
        waitFor(() -> content(home) instanceof RecipesFilterFragment && home.findViewById(ViewIds.recipes_filter_clean_textview) != null, 5000);

        home.findViewById(ViewIds.recipes_filter_clean_textview).performClick();
        assertEquals(List.of("Portata", "Tempo", "Ingrediente"), texts(content(home).getView()).subList(0, 3));
        ListView all = search(home);
        // The unfiltered first page also holds two recipes: titles at indexes 0 and 3, and the
        // next-page row at 6.
        assertEquals(List.of("Spaghetti al pomodoro", "Risotto ai funghi", "Altre ricette"), List.of(texts(all).get(0), texts(all).get(3), texts(all).get(6)));
    }

    @Test
    public void aRecipesDetailShowsItsIngredientsAndStepsAndAddsThemAsANewList() throws Exception {
        HomeSlidingMenuActivity home = openRecipes();
        row((ListView) firstPrimo(home), "Spaghetti al pomodoro").performClick();
        // Waiting for the course text as well as the fragment makes sure the detail's data is
        // present, not only its layout.
        waitFor(() -> content(home) instanceof RecipeDetailFragment && texts(content(home).getView()).contains("Primi"), 5000);
        View detail = content(home).getView();
        assertTrue(texts(detail).containsAll(List.of("Spaghetti al pomodoro", "Primi", "4 persone", "20 minuti", "Facile")));
        ImageView thumb = (ImageView) home.findViewById(ViewIds.recipe_detail_imageview);
        // The photo arrives after the texts, so its bitmap is awaited on its own.
        waitFor(() -> Screen.bitmap(thumb) != null, 5000);

        detail.findViewById(ViewIds.recipe_footer_ingredients).performClick();
        assertTrue(texts(detail).containsAll(List.of("Ingredienti", "Per la pasta", "320 g di spaghetti", "400 g di passata di pomodoro", "basilico")));
        detail.findViewById(ViewIds.recipe_footer_preparation).performClick();
        // Preparation shows all numbered steps in one text at index 1, separated by a blank line;
        // trim drops the surrounding whitespace.
        assertEquals("1. Cuocere la passata per 10 minuti.\n\n2. Lessare gli spaghetti e condirli con il sugo.", texts(detail).get(1).trim());

        detail.findViewById(ViewIds.recipe_footer_suggestion).performClick();
        assertEquals("Il vino", texts(detail).get(1));

        // Adding as a list first shows a help dialog; the list is inserted and the toast shown
        // only after OK is tapped.
        detail.findViewById(ViewIds.recipe_footer_shoplist).performClick();
        ProductsTest.dialogView(ViewIds.dialog_help_ok_button).performClick();
        assertEquals("La lista 'Spaghetti al pomodoro' è stata inserita.", ShadowToast.getTextOfLatestToast());
        Smartlist list = AppRegistry.getSession().getSmartlistManager().getAllLists(home).stream()
                .filter(l -> l.getTitle().equals("Spaghetti al pomodoro")).findFirst().get();
        // The new list is found by the recipe title, where get fails the test if the list is
        // absent. Its items are compared sorted by description, so the stored order does not
        // matter.
        assertEquals(List.of("320 g di spaghetti", "400 g di passata di pomodoro", "basilico"),
                AppRegistry.getSession().getSmartlistManager().getSmartlist(home, list.getId()).getItems().stream().map(i -> i.getDescription()).sorted().toList());
    }
}
