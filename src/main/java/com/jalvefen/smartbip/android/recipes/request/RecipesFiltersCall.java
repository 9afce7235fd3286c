/*
 * Fetches the available recipe search filters and builds a RecipesFilters from three JSON entries:
 * a courses array, an ingredients array and a times object. The result is read through getFilters
 * once showMessage has returned true.
 */
package com.jalvefen.smartbip.android.recipes.request;

import com.jalvefen.smartbip.android.models.recipes.RecipesFilters;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class RecipesFiltersCall extends JsonResponseCall {

    private RecipesFilters filters;

    @Override
    public boolean showMessage(String resp) {
        boolean ok = false;
        if (super.showMessage(resp)) {
            try {
                ok = false;

                // Courses and ingredients map each string to itself, and LinkedHashMap keeps the
                // order of the JSON array; a repeated string stays at its first position as a
                // single entry.
                LinkedHashMap<String,String> courses = new LinkedHashMap<String,String>();
                for (int i=0; i<json.getJSONArray("courses").length(); i++) {
                    String s=json.getJSONArray("courses").getString(i);
                    courses.put(s, s);
                }

                LinkedHashMap<String,String> ingredients = new LinkedHashMap<String,String>();
                for (int i=0; i<json.getJSONArray("ingredients").length(); i++) {
                    String s=json.getJSONArray("ingredients").getString(i);
                    ingredients.put(s, s);
                }

                LinkedHashMap<String,String> times = new LinkedHashMap<String,String>();
                // Times keep the JSON object's keys mapped to their string values, in whatever
                // order the object's key iterator yields them.
                JSONObject jsonTimes=json.getJSONObject("times");
                Iterator<String> it = jsonTimes.keys();
                while (it.hasNext()) {
                    String s=it.next();
                    times.put(s, jsonTimes.getString(s));
                }

                filters = new RecipesFilters(courses, times, ingredients);
                ok = true;
            } catch (Exception e) {}
        }
        return ok;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "/recipe/json/search";
        cacheKey = "recipes_filter";
        cacheMode = CacheMode.NetworkThenLocal;
    }

    public RecipesFilters getFilters() {
        return filters;
    }
}
