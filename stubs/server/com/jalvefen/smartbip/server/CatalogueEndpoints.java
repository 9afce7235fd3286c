/*
 * Part of the stand-in backend (see ReplacementServer): the product catalogue and the recipes, with
 * their images (server-api.md 2.5, 2.8 and 2.14).
 */
package com.jalvefen.smartbip.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Catalogue: categories (with their product counts, for one brand or all), a filtered and paged
 * product search, a product by barcode. Recipes: the filter values, a filtered and paged list, a
 * recipe by id. All answers come from the "productCategories", "products" and "recipes" sections. A
 * recipe's thumb and its suggestion's image are file names there; the answers carry them as this
 * server's URLs under resources/recipes/ (the thumb in its t/ folder), which serves the images.
 */
final class CatalogueEndpoints implements ReplacementServer.Endpoints {

    static final String PRODUCTS = "smartbip-portal-api/api/shopping/v1/products/";
    static final String RECIPES = "recipe/json/";
    static final String IMAGES = "resources/products/";
    static final String RECIPE_IMAGES = "resources/recipes/";

    private final ReplacementServer server;

    CatalogueEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { PRODUCTS, RECIPES, IMAGES, RECIPE_IMAGES };
    }

    @Override
    public boolean isProtected(String path) {
        return false;
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith(IMAGES)) {
            return PromoEndpoints.image(server.data().getJSONArray("products"), "imageUrl", path.substring(IMAGES.length()));
        }
        if (path.startsWith(RECIPE_IMAGES)) {
            return recipeImage(path.substring(RECIPE_IMAGES.length()));
        }
        if (path.equals(PRODUCTS + "categories") && request.method.equals("GET")) {
            return ReplacementServer.Response.json(categories(request.query.get("brand")));
        }
        if (path.equals(PRODUCTS + "category") && request.method.equals("POST")) {
            return ReplacementServer.Response.json(products(request.json()));
        }
        if (path.startsWith(PRODUCTS + "barcode/00/") && request.method.equals("GET")) {
            JSONObject product = find(server.data().getJSONArray("products"), "barcode", path.substring(PRODUCTS.length() + 11));
            return product == null ? ReplacementServer.Response.status(404) : ReplacementServer.Response.json(product);
        }
        if (path.equals(RECIPES + "search") && request.method.equals("GET")) {
            return ReplacementServer.Response.json(recipeFilters());
        }
        if (path.equals(RECIPES + "list") && request.method.equals("GET")) {
            return ReplacementServer.Response.json(recipes(request));
        }
        if (path.equals(RECIPES + "detail") && request.method.equals("GET")) {
            JSONObject recipe = find(server.data().getJSONObject("recipes").getJSONArray("items"), "id", request.query.get("id"));
            return recipe == null ? ReplacementServer.Response.status(404) : ReplacementServer.Response.json(withUrls(recipe));
        }
        return ReplacementServer.Response.status(404);
    }

    /** Every category with the count of its products of the brand (all brands when none). */
    private JSONObject categories(String brand) throws Exception {
        JSONArray categories = server.data().getJSONArray("productCategories");
        JSONArray data = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
            JSONObject body = new JSONObject().put("categories", new JSONArray().put(category.getString("id")));
            category.put("total", matching(body.put("brand", brand == null || brand.isEmpty() ? null : brand)).size());
            data.put(category);
        }
        return page(data, 0, data.length(), data.length());
    }

    /** The page asked for ("o", "l") of the products in the categories, of the brand, with the word. */
    private JSONObject products(JSONObject body) throws Exception {
        List<JSONObject> found = matching(body);
        int offset = body.optInt("o", 0);
        int limit = body.optInt("l", 10);
        JSONArray data = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            data.put(found.get(i));
        }
        return page(data, offset, limit, found.size());
    }

    private List<JSONObject> matching(JSONObject body) throws Exception {
        Set<String> categories = new LinkedHashSet<>();
        JSONArray wanted = body.optJSONArray("categories");
        for (int i = 0; wanted != null && i < wanted.length(); i++) {
            categories.add(wanted.getString(i));
        }
        String brand = body.optString("brand", null);
        String word = body.optString("q", "").trim().toLowerCase(Locale.ITALIAN);
        JSONArray products = server.data().getJSONArray("products");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            String text = (product.optString("title") + " " + product.optString("descriptionShort")).toLowerCase(Locale.ITALIAN);
            if ((categories.isEmpty() || categories.contains(product.optString("category")))
                    && (brand == null || brand.equals(product.optString("brand")))
                    && text.contains(word)) {
                found.add(product);
            }
        }
        return found;
    }

    private static JSONObject page(JSONArray data, int offset, int pageSize, int total) throws Exception {
        return new JSONObject().put("offset", offset).put("pageSize", pageSize).put("total", total).put("data", data);
    }

    /** The courses the recipes have, the ingredient words and the time limits of the recipes section. */
    private JSONObject recipeFilters() throws Exception {
        JSONObject recipes = server.data().getJSONObject("recipes");
        Set<String> courses = new LinkedHashSet<>();
        JSONArray items = recipes.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            courses.add(items.getJSONObject(i).getString("course"));
        }
        return new JSONObject().put("courses", new JSONArray(courses)).put("ingredients", recipes.getJSONArray("ingredients"))
                .put("times", recipes.getJSONObject("times"));
    }

    /**
     * The page ("page", from 0) of the recipes of the course, ready within the time limit (minutes)
     * and using the ingredient word; an empty value sets no condition.
     */
    private JSONObject recipes(ReplacementServer.Request request) throws Exception {
        JSONObject recipes = server.data().getJSONObject("recipes");
        String course = request.query.getOrDefault("course", "");
        String time = request.query.getOrDefault("time", "");
        String ingredient = request.query.getOrDefault("ingredient", "").toLowerCase(Locale.ITALIAN);
        JSONArray items = recipes.getJSONArray("items");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject recipe = items.getJSONObject(i);
            if ((course.isEmpty() || course.equals(recipe.getString("course")))
                    && (time.isEmpty() || minutes(recipe.getString("time")) <= Integer.parseInt(time))
                    && (ingredient.isEmpty() || recipe.optJSONArray("ingredients").toString().toLowerCase(Locale.ITALIAN).contains(ingredient))) {
                found.add(recipe);
            }
        }
        int size = recipes.getInt("pageSize");
        int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
        JSONArray data = new JSONArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            data.put(withUrls(found.get(i)));
        }
        return new JSONObject().put("data", data).put("page", page).put("pageCount", (found.size() + size - 1) / size)
                .put("itemsPerPage", size).put("itemsCount", found.size());
    }

    /** The recipe as answered: its thumb and its suggestion's image as URLs of this server. */
    private JSONObject withUrls(JSONObject stored) throws Exception {
        JSONObject recipe = new JSONObject(stored.toString());
        recipe.put("thumb", server.url() + RECIPE_IMAGES + "t/" + stored.getString("thumb"));
        JSONObject suggestion = recipe.optJSONObject("suggestion");
        if (suggestion != null) {
            suggestion.put("image", server.url() + RECIPE_IMAGES + suggestion.getString("image"));
        }
        return recipe;
    }

    /** The image (or, under t/, its thumbnail) that a recipe names as its thumb or its suggestion's image, or 404. */
    private ReplacementServer.Response recipeImage(String path) throws Exception {
        JSONArray recipes = server.data().getJSONObject("recipes").getJSONArray("items");
        JSONArray suggestions = new JSONArray();
        for (int i = 0; i < recipes.length(); i++) {
            JSONObject suggestion = recipes.getJSONObject(i).optJSONObject("suggestion");
            if (suggestion != null) {
                suggestions.put(suggestion);
            }
        }
        ReplacementServer.Response thumb = PromoEndpoints.image(recipes, "thumb", path);
        return thumb.status == 200 ? thumb : PromoEndpoints.image(suggestions, "image", path);
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.replaceAll("\\D.*$", ""));
    }

    private static JSONObject find(JSONArray items, String key, String value) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
