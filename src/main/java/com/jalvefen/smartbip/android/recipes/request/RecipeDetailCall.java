/*
 * Requests one recipe's detail by id and turns the JSON response into a Recipe, which getRecipe
 * returns after a successful parse.
 */
package com.jalvefen.smartbip.android.recipes.request;

import com.jalvefen.smartbip.android.models.recipes.Recipe;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;

public class RecipeDetailCall extends JsonResponseCall {

    private Recipe recipe;

    public RecipeDetailCall(String id) {
        addParam("id", id);
        // The id is part of the cache key, so each recipe is cached separately; for example id 42
        // gives recipe_detail_42.
        cacheKey = "recipe_detail_"+id;
    }

    /**
     * Parses the recipe detail from the response
     * @param resp the http response
     * @return true if everything was ok
     */
    @Override
    public boolean showMessage(String resp) {
        boolean ok = false;
        if (super.showMessage(resp)) {

            try {
                recipe = new Recipe();
                recipe.fillFromJson(json);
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
        relativePath = "/recipe/json/detail";
        cacheMode = CacheMode.NetworkThenLocal;
    }

    public Recipe getRecipe() {
        return recipe;
    }

}
