/*
 * Part of the stand-in backend (see ReplacementServer): leaflets, their page images and the
 * promotions with their images (server-api.md 2.3, 2.4 and 2.14).
 */
package com.jalvefen.smartbip.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A leaflet belongs to the shops it lists and to a category; a promotion belongs to a leaflet and
 * to a category, so a shop's promotions are those of its leaflets.
 */
final class PromoEndpoints implements ReplacementServer.Endpoints {

    static final String LEAFLETS = "smartbip-portal-api/api/cms/v1/leaflets/store/";
    static final String LEAFLET_CATEGORY = "smartbip-portal-api/api/cms/v1/leaflets/category/";
    static final String CATEGORIES = "smartbip-portal-api/api/cms/v1/promotions/categories";
    static final String PROMOS = "smartbip-portal-api/api/cms/v1/promotions/store/";
    static final String HOME = "api/promozioni_prodotti_hp.php";
    static final String IMAGES = "resources/leaflets/";
    static final String PROMO_IMAGES = "resources/promotions/";

    private final ReplacementServer server;

    PromoEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { LEAFLETS, LEAFLET_CATEGORY, CATEGORIES, PROMOS, HOME, IMAGES, PROMO_IMAGES };
    }

    @Override
    public boolean isProtected(String path) {
        return false;
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        JSONObject data = server.data();
        String path = request.path;
        JSONArray categories = data.getJSONArray("promoCategories");
        if (path.startsWith(LEAFLETS)) {
            String[] ids = path.substring(LEAFLETS.length()).split("/");
            return ReplacementServer.Response.json(ShopEndpoints.page(leaflets(ids[0], ids[1]), request));
        }
        if (path.startsWith(LEAFLET_CATEGORY)) {
            JSONArray leaflets = select(data.getJSONArray("leaflets"), "category", List.of(path.substring(LEAFLET_CATEGORY.length())));
            return ReplacementServer.Response.json(ShopEndpoints.page(leaflets, request));
        }
        if (path.equals(CATEGORIES)) {
            JSONArray found = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                int total = select(data.getJSONArray("promotions"), "category", List.of(category.getString("id"))).length();
                found.put(new JSONObject(category.toString()).put("total", total));
            }
            return ReplacementServer.Response.json(ShopEndpoints.page(found, request));
        }
        if (path.startsWith(PROMOS)) {
            String[] ids = path.substring(PROMOS.length()).split("/");
            JSONArray promos = select(storePromos(ids[0], ids[1]), "category", csv(request.query.get("categories")));
            promos = select(promos, "leafletId", csv(request.query.get("leaflets")));
            String q = request.query.getOrDefault("q", "").toLowerCase();
            JSONArray found = new JSONArray();
            for (int i = 0; i < promos.length(); i++) {
                if (promos.getJSONObject(i).optString("title").toLowerCase().contains(q)) {
                    found.put(promos.get(i));
                }
            }
            return ReplacementServer.Response.json(ShopEndpoints.page(found, request));
        }
        if (path.equals(HOME)) {
            JSONObject shop = ShopEndpoints.find(data.getJSONArray("shops"), "id", request.query.get("storeId"));
            JSONArray promos = shop == null ? new JSONArray() : storePromos(shop.getString("retailerId"), shop.getString("id"));
            JSONArray home = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray products = select(promos, "category", List.of(category.getString("id")));
                home.put(new JSONObject().put("id", category.getInt("id")).put("nome_categoria", category.getString("name"))
                        .put("colore_categoria", category.getString("color")).put("totale", products.length()).put("prodotti", products));
            }
            return ReplacementServer.Response.json(home);
        }
        if (path.startsWith(PROMO_IMAGES)) {
            return image(data.getJSONArray("promotions"), "imageUrl", path.substring(PROMO_IMAGES.length()));
        }
        String image = path.substring(IMAGES.length()).replaceFirst("^t/", "");
        JSONArray leaflets = data.getJSONArray("leaflets");
        for (int i = 0; i < leaflets.length(); i++) {
            if (strings(leaflets.getJSONObject(i).getJSONArray("images")).contains(image)) {
                return new ReplacementServer.Response(200, "image/png", png(image));
            }
        }
        return ReplacementServer.Response.status(404);
    }

    /** The leaflets of the retailer that list the shop. */
    private JSONArray leaflets(String retailerId, String shopId) throws Exception {
        JSONArray all = server.data().getJSONArray("leaflets");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject leaflet = all.getJSONObject(i);
            if (leaflet.optString("retailerId").equals(retailerId) && strings(leaflet.getJSONArray("shops")).contains(shopId)) {
                found.put(leaflet);
            }
        }
        return found;
    }

    /** The promotions of the shop's leaflets. */
    private JSONArray storePromos(String retailerId, String shopId) throws Exception {
        JSONArray leaflets = leaflets(retailerId, shopId);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < leaflets.length(); i++) {
            ids.add(leaflets.getJSONObject(i).getString("id"));
        }
        return ids.isEmpty() ? new JSONArray() : select(server.data().getJSONArray("promotions"), "leafletId", ids);
    }

    /** The items whose key is one of the values; all items when there are no values. */
    private static JSONArray select(JSONArray items, String key, List<String> values) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (values.isEmpty() || values.contains(items.getJSONObject(i).optString(key))) {
                found.put(items.get(i));
            }
        }
        return found;
    }

    private static List<String> csv(String value) {
        return value == null || value.isEmpty() ? List.of() : Arrays.asList(value.split(","));
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** The image (or, under t/, its thumbnail) that one of the items names under the key, or 404. */
    static ReplacementServer.Response image(JSONArray items, String key, String path) throws Exception {
        String name = path.replaceFirst("^t/", "");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(name)) {
                return new ReplacementServer.Response(200, "image/png", png(name));
            }
        }
        return ReplacementServer.Response.status(404);
    }

    /** A small page image in a colour of its own, so pages tell apart. */
    private static byte[] png(String name) throws Exception {
        BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
