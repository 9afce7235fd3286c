/*
 * Part of the stand-in backend (see ReplacementServer): the shop calls (server-api.md 2.2).
 */
package com.jalvefen.smartbip.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shops: the paged list, whose ETag is the version of the list (304 when the client's copy is
 * current), and one shop by id.
 */
final class ShopEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "smartbip-portal-api/api/stores/v1/stores";

    private final ReplacementServer server;

    ShopEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { BASE };
    }

    @Override
    public boolean isProtected(String path) {
        return false;
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        JSONArray shops = server.data().getJSONArray("shops");
        if (!request.method.equals("GET")) {
            return ReplacementServer.Response.status(405);
        }
        if (request.path.equals(BASE)) {
            String etag = "\"" + Integer.toHexString(shops.toString().hashCode()) + "\"";
            if (etag.equals(request.header("If-None-Match"))) {
                return ReplacementServer.Response.status(304).header("ETag", etag);
            }
            return ReplacementServer.Response.json(page(shops, request)).header("ETag", etag);
        }
        JSONObject shop = find(shops, "id", request.path.substring(BASE.length() + 1));
        return shop == null ? ReplacementServer.Response.status(404) : ReplacementServer.Response.json(shop);
    }

    /** The page the client asks for with o (offset) and l (page size): {offset, total, pageSize, data}. */
    static JSONObject page(JSONArray all, ReplacementServer.Request request) throws Exception {
        int offset = Integer.parseInt(request.query.getOrDefault("o", "0"));
        int size = Integer.parseInt(request.query.getOrDefault("l", "10"));
        JSONArray data = new JSONArray();
        for (int i = offset; i < all.length() && i < offset + size; i++) {
            data.put(all.get(i));
        }
        return new JSONObject().put("offset", offset).put("total", all.length()).put("pageSize", size).put("data", data);
    }

    static JSONObject find(JSONArray items, String key, String value) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
