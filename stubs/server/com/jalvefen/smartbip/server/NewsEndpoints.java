/*
 * Part of the stand-in backend (see ReplacementServer): news and advices of the CMS
 * (server-api.md 2.3) and the user's activity feed (2.13).
 *
 * State:
 *  - "news": { "contents": [Comunication], "advices": [ShopAdvice] }. An advice
 *    is ShopAdvice's fields by name (id, type: TIP|NEWS|APPOINTMENT|INITIATIVE, title, subtitle,
 *    thumbUrl, imageUrl, content, contentMobile, bannerType, contentType, contentId, start, end as
 *    ISO) with "related" as a list of advice ids, expanded in the detail answer. thumbUrl and imageUrl
 *    are file names there; the answers carry them as this server's URLs under resources/contents/
 *    (the thumbnail in its t/ folder), which HomeEndpoints serves.
 *  - "feed": the users' history in any order, one record per action:
 *      { "id": str, "card": the user's card (a record belongs to the user holding the card),
 *        "customer": user id, "store": str, "retailer": str, "storeName": str, "basket": int,
 *        "timestamp": ISO,
 *        "shopping"?: { "ref", "total", "itemsCount", "customerName", "source", "gross", "net",
 *                       "lane", "items": [{ "barcode", "description", "amount", "price" }] },
 *        "pay"?: { "ref", "total", "lane", "transaction", "panAlias", "panExpirationDate",
 *                  "authorizationCode" },
 *        "couponing"?: { "ref", ... }, "list"?: { "ref", ... } }
 *    Endpoints that close a shopping, take a payment or run a coupon session append one such
 *    record; the kind filters of feeds/v1/{kind} keep the records that have that key, and
 *    feeds/v1/{shopping|pay}/{ref} answers the record's common fields plus that part.
 */
package com.jalvefen.smartbip.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** CMS contents (paged), advices (list, initiatives summary, detail) and the user's feed. */
final class NewsEndpoints implements ReplacementServer.Endpoints {

    static final String CMS = "smartbip-portal-api/api/cms/v1/";
    static final String CONTENTS = CMS + "contents";
    static final String ADVICES = CMS + "advices";
    static final String FEEDS = "smartbip-portal-api/api/feeds/v1/";
    static final int FEED_PAGE = 10;

    private final ReplacementServer server;

    NewsEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { CONTENTS, ADVICES, FEEDS };
    }

    @Override
    public boolean isProtected(String path) {
        return path.startsWith(FEEDS);
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        if (!request.method.equals("GET")) {
            return ReplacementServer.Response.status(405);
        }
        JSONObject news = server.data().getJSONObject("news");
        String path = request.path;
        if (path.equals(CONTENTS)) {
            JSONArray contents = news.getJSONArray("contents");
            List<Object> chosen = new ArrayList<>();
            for (int i = 0; i < contents.length(); i++) {
                chosen.add(contents.get(i));
            }
            return ReplacementServer.Response.json(page(chosen, number(request.query.get("o"), 0), number(request.query.get("l"), 10)));
        }
        if (path.equals(ADVICES) || path.equals(ADVICES + "/summary")) {
            JSONArray advices = news.getJSONArray("advices");
            JSONArray chosen = new JSONArray();
            for (int i = 0; i < advices.length(); i++) {
                JSONObject advice = advices.getJSONObject(i);
                if (path.equals(ADVICES) != advice.getString("type").equals("INITIATIVE")) {
                    chosen.put(advice(advice, false));
                }
            }
            return ReplacementServer.Response.json(chosen);
        }
        if (path.equals(ADVICES + "/detail")) {
            JSONObject advice = findAdvice(news, number(request.query.get("id"), -1));
            return advice == null ? ReplacementServer.Response.status(404) : ReplacementServer.Response.json(advice(advice, true));
        }
        if (path.startsWith(FEEDS)) {
            return feed(request.user, path.substring(FEEDS.length()).split("/"), number(request.query.get("offset"), 0));
        }
        return ReplacementServer.Response.status(404);
    }

    /** An advice as the app reads it, its pictures as URLs; the detail expands the related ids into advices. */
    private JSONObject advice(JSONObject stored, boolean detail) throws Exception {
        JSONObject copy = new JSONObject(stored.toString());
        copy.remove("related");
        copy.put("thumbUrl", server.url() + HomeEndpoints.IMAGES + "t/" + stored.getString("thumbUrl"));
        if (stored.has("imageUrl")) {
            copy.put("imageUrl", server.url() + HomeEndpoints.IMAGES + stored.getString("imageUrl"));
        }
        JSONArray related = stored.optJSONArray("related");
        if (detail && related != null) {
            JSONArray expanded = new JSONArray();
            for (int i = 0; i < related.length(); i++) {
                JSONObject other = findAdvice(server.data().getJSONObject("news"), related.getInt(i));
                if (other != null) {
                    expanded.put(advice(other, false));
                }
            }
            copy.put("related", expanded);
        }
        return copy;
    }

    private static JSONObject findAdvice(JSONObject news, int id) throws Exception {
        JSONArray advices = news.getJSONArray("advices");
        for (int i = 0; i < advices.length(); i++) {
            if (advices.getJSONObject(i).getInt("id") == id) {
                return advices.getJSONObject(i);
            }
        }
        return null;
    }

    /** feeds/v1/{kind}: the user's records of that kind, newest first; {kind}/{ref}: one detail. */
    private ReplacementServer.Response feed(JSONObject user, String[] parts, int offset) throws Exception {
        JSONArray cards = user.getJSONObject("shopping").getJSONArray("cards");
        List<JSONObject> mine = new ArrayList<>();
        JSONArray records = server.data().getJSONArray("feed");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            for (int c = 0; c < cards.length(); c++) {
                if (cards.getString(c).equals(record.getString("card"))) {
                    mine.add(record);
                }
            }
        }
        mine.sort((a, b) -> b.optString("timestamp").compareTo(a.optString("timestamp")));
        String kind = parts[0];
        if (parts.length == 2) {
            for (JSONObject record : mine) {
                JSONObject part = record.optJSONObject(kind);
                if (part != null && part.getString("ref").equals(parts[1])) {
                    return ReplacementServer.Response.json(detail(record, part));
                }
            }
            return ReplacementServer.Response.status(404);
        }
        List<Object> chosen = new ArrayList<>();
        for (JSONObject record : mine) {
            if (kind.equals("all") || record.has(kind)) {
                chosen.add(record);
            }
        }
        return ReplacementServer.Response.json(page(chosen, offset, FEED_PAGE));
    }

    private static JSONObject detail(JSONObject record, JSONObject part) throws Exception {
        JSONObject detail = new JSONObject(part.toString());
        for (String key : new String[] { "id", "store", "storeName", "customer", "card", "timestamp", "basket" }) {
            detail.put(key, record.get(key));
        }
        return detail;
    }

    /** The paged answer the app's PagedJsonCall reads. */
    static JSONObject page(List<Object> all, int offset, int size) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = Math.max(offset, 0); i < Math.min(all.size(), offset + size); i++) {
            data.put(all.get(i));
        }
        return new JSONObject().put("offset", offset).put("total", all.size()).put("pageSize", size).put("data", data);
    }

    static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
