/*
 * Part of the stand-in backend (see ReplacementServer): the booked lists (server-api.md 2.9).
 *
 * State: "bookedlists", a list of Bookedlist (server-api.md 3) whose "profileId" is the owner's user
 * id; their items are BookedlistItems made from the catalogue's "products" (shared with the
 * catalogue endpoints), keyed by the product id.
 */
package com.jalvefen.smartbip.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/** The signed-in user's booked lists, their items from the catalogue, and booking them. */
final class BookedlistEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "smartbip-portal-api/api/lists/v1/blists";

    private final ReplacementServer server;

    BookedlistEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { BASE };
    }

    @Override
    public boolean isProtected(String path) {
        return true;
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        String[] parts = request.path.substring(BASE.length()).replaceFirst("^/", "").split("/");
        String method = request.method;
        String owner = request.user.getString("id");
        if (parts[0].isEmpty()) {
            if (method.equals("GET")) {
                List<Object> mine = new ArrayList<>();
                for (JSONObject list : lists(owner)) {
                    mine.add(list);
                }
                return ReplacementServer.Response.json(NewsEndpoints.page(mine, NewsEndpoints.number(request.query.get("o"), 0),
                        NewsEndpoints.number(request.query.get("l"), 10)));
            }
            return method.equals("POST") ? created(request.json(), owner) : ReplacementServer.Response.status(405);
        }
        if (parts[0].equals("products") && method.equals("GET")) {
            return search(request);
        }
        if (parts[0].equals("product") && parts.length == 4 && method.equals("GET")) {
            JSONObject product = findProduct("barcode", parts[2]);
            return product == null ? ReplacementServer.Response.status(404) : ReplacementServer.Response.json(item(product, null));
        }
        JSONObject list = null;
        for (JSONObject candidate : lists(owner)) {
            if (candidate.getString("id").equals(parts[0])) {
                list = candidate;
            }
        }
        if (list == null) {
            return ReplacementServer.Response.status(404);
        }
        if (parts.length == 1 && method.equals("PUT")) {
            list.put("title", request.json().optString("title"));
        } else if (parts.length == 1 && method.equals("DELETE")) {
            JSONArray all = server.data().getJSONArray("bookedlists");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i) == list) {
                    all.remove(i);
                }
            }
            return ReplacementServer.Response.json(list);
        } else if (parts.length == 2 && parts[1].equals("confirm") && method.equals("POST")) {
            JSONObject form = request.json();
            for (String key : new String[] { "notes", "customerEmail", "customerMobile" }) {
                list.put(key, form.optString(key));
            }
            list.put("state", "TO_BE_PREPARED").put("toBePreparedDate", now());
        } else if (parts.length == 2 && parts[1].equals("product") && method.equals("POST")) {
            JSONObject sent = request.json();
            JSONObject existing = findItem(list, sent.getString("id"));
            if (existing != null) {
                existing.put("amount", existing.getInt("amount") + sent.optInt("amount", 1));
            } else {
                JSONObject product = findProduct("id", sent.getString("id"));
                JSONObject item = product == null ? sent : item(product, list);
                item.put("amount", sent.optInt("amount", 1)).put("amountUm", sent.optString("amountUm", "PZ"));
                list.getJSONArray("items").put(item);
            }
        } else if (parts.length == 3 && parts[1].equals("product") && (method.equals("PUT") || method.equals("DELETE"))) {
            JSONObject item = findItem(list, parts[2]);
            if (item == null) {
                return ReplacementServer.Response.status(404);
            }
            if (method.equals("PUT")) {
                item.put("amount", request.json().getInt("quantity"));
            } else {
                JSONArray items = list.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i) == item) {
                        items.remove(i);
                    }
                }
            }
        } else {
            return ReplacementServer.Response.status(405);
        }
        list.put("updated", now());
        return ReplacementServer.Response.json(list);
    }

    /** A new NEW list of the user for the sent shop, under the id the app gave it (or a new one). */
    private ReplacementServer.Response created(JSONObject sent, String owner) throws Exception {
        JSONObject list = new JSONObject();
        for (String key : new String[] { "title", "storeId", "retailerId", "areaId", "storeDescription", "customerCard", "customerDescription" }) {
            list.put(key, sent.optString(key));
        }
        list.put("id", sent.optString("id", UUID.randomUUID().toString())).put("profileId", owner).put("state", "NEW")
                .put("created", now()).put("updated", now()).put("items", new JSONArray());
        server.data().getJSONArray("bookedlists").put(list);
        return new ReplacementServer.Response(201, "application/json; charset=UTF-8", list.toString().getBytes("UTF-8"));
    }

    /** Catalogue products of the retailer whose title, description or brand holds the text. */
    private ReplacementServer.Response search(ReplacementServer.Request request) throws Exception {
        String text = request.query.getOrDefault("q", "").toLowerCase(Locale.ITALY);
        JSONArray products = server.data().getJSONArray("products");
        List<Object> found = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            String words = (product.optString("title") + " " + product.optString("descriptionShort") + " " + product.optString("brand"))
                    .toLowerCase(Locale.ITALY);
            if (product.optString("retailerId").equals(request.query.get("retailer")) && words.contains(text)) {
                JSONObject item = item(product, null);
                found.add(item.put("areaId", request.query.get("area")).put("storeId", request.query.get("store")));
            }
        }
        return ReplacementServer.Response.json(NewsEndpoints.page(found, 0, found.size()));
    }

    /** A catalogue product as a booked-list item (unit PZ unless the product says "um"). */
    private static JSONObject item(JSONObject product, JSONObject list) throws Exception {
        JSONObject item = new JSONObject();
        for (String key : new String[] { "id", "retailerId", "barcode", "barcodeType", "descriptionShort", "descriptionLong", "brand",
                "category", "price", "imageUrl" }) {
            item.put(key, product.opt(key));
        }
        item.put("um", product.optString("um", "PZ")).put("amountUm", "PZ").put("amount", 0).put("isChecked", false);
        if (list != null) {
            item.put("areaId", list.optString("areaId")).put("storeId", list.optString("storeId"));
        }
        return item;
    }

    private List<JSONObject> lists(String owner) throws Exception {
        List<JSONObject> mine = new ArrayList<>();
        JSONArray all = server.data().getJSONArray("bookedlists");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString("profileId").equals(owner)) {
                mine.add(all.getJSONObject(i));
            }
        }
        return mine;
    }

    private JSONObject findProduct(String key, String value) throws Exception {
        JSONArray products = server.data().getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).optString(key).equals(value)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject findItem(JSONObject list, String id) throws Exception {
        JSONArray items = list.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("id").equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        return iso.format(new Date());
    }
}
