/*
 * Requests one page of the recipe list, filtered by the course, time and ingredient values that
 * the session's recipes service holds when the call is constructed. showMessage parses the data
 * array into Recipe objects and reads page, pageCount, itemsPerPage and itemsCount, of which
 * getRecipes and getItemsCount expose the list and total count.
 */
package com.jalvefen.smartbip.android.recipes.request;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.models.recipes.Recipe;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RecipesListCall extends JsonResponseCall {

    private RecipesService service;

    private List<Recipe> recipes;
    private int page;
    private int pageCount;
    private int itemsPerPage;
    private int itemsCount;

    public RecipesListCall(int page) {
        super();

        // The filter values are read only once, here, so changing a filter afterwards does not
        // alter this call's parameters or cache key.
        service = AppRegistry.getSession().getRecipesService();

        String course = service.getFilterValue(RecipesSelectFilterFragment.FilterType.Course);
        String time = service.getFilterValue(RecipesSelectFilterFragment.FilterType.Time);
        String ingredient = service.getFilterValue(RecipesSelectFilterFragment.FilterType.Ingredient);

        addParam("course", course);
        addParam("time", time);
        addParam("ingredient", ingredient);
        addParam("page", Integer.toString(page));

        // Unset filters concatenate as the text null; for example page 2 with no filters gives
        // recipes_list_null_null_null_2, so each filter combination and page gets its own cache
        // entry.
        cacheKey = "recipes_list_"+course+"_"+time+"_"+ingredient+"_"+page;
    }


    /**
     * Parses a page of recipes from the response
     * @param resp the http response
     * @return true if everything was ok
     */
    @Override
    public boolean showMessage(String resp) {
        boolean ok = false;
        if (super.showMessage(resp)) {

            try {

                // The list is rebuilt on every parse; use getRecipes only after showMessage
                // returned true.
                recipes = new ArrayList<Recipe>();
                JSONArray list = json.getJSONArray("data");
                for (int i=0; i<list.length(); i++) {
                    Recipe recipe = new Recipe();
                    recipe.fillFromJson(list.getJSONObject(i));
                    recipes.add(recipe);
                }

                // These fields stay zero until a response supplies them; a missing or non-integer
                // field throws, leaving ok false while recipes already holds the parsed list.
                page = json.getInt("page");
                pageCount = json.getInt("pageCount");
                itemsPerPage = json.getInt("itemsPerPage");
                itemsCount = json.getInt("itemsCount");

                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ok;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "/recipe/json/list";
        cacheMode = CacheMode.NetworkThenLocal;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }
}
