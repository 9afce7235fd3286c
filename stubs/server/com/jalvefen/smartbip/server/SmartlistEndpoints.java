/*
 * Part of the stand-in backend (see ReplacementServer): the smart-list calls (server-api.md 2.6).
 */
package com.jalvefen.smartbip.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Smart lists v2: each user's lists, favourites and history, each with the time it last changed
 * (what pendingupdates reports); the categories and the item catalogue that suggestions come from
 * are shared. Section "smartlists" of the state.
 */
final class SmartlistEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "smartbip-portal-api/api/v2/";

    private final ReplacementServer server;

    SmartlistEndpoints(ReplacementServer server) {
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
        JSONObject section = server.data().getJSONObject("smartlists");
        JSONObject user = userState(section, request.user.getString("id"));
        String what = request.path.substring(BASE.length());
        boolean post = request.method.equals("POST");
        switch (what) {
            case "pendingupdates": {
                JSONObject stamps = new JSONObject();
                stamps.putOpt("lists", user.optString("listsUpdated", null));
                stamps.putOpt("favorites", user.optString("favsUpdated", null));
                stamps.putOpt("history", user.optString("historyUpdated", null));
                stamps.putOpt("categories", section.getJSONObject("categories").optString("updated", null));
                return ReplacementServer.Response.json(stamps);
            }
            case "categories":
                return ReplacementServer.Response.json(section.getJSONObject("categories"));
            case "history":
                return answer(user, "history", "historyUpdated");
            case "favs":
                if (post) {
                    apply(user, "favorites", "code", request.json());
                    user.put("favsUpdated", now());
                }
                return answer(user, "favorites", "favsUpdated");
            case "lists":
                if (post) {
                    apply(user, "lists", "id", request.json());
                    user.put("listsUpdated", now());
                }
                return answer(user, "lists", "listsUpdated");
            case "items":
                return ReplacementServer.Response.json(suggestions(section.getJSONArray("items"), request.query.get("query")));
            default:
                return ReplacementServer.Response.status(404);
        }
    }

    /** The user's part of the state, made empty on first use. */
    private static JSONObject userState(JSONObject section, String userId) throws Exception {
        JSONObject users = section.getJSONObject("users");
        if (!users.has(userId)) {
            users.put(userId, new JSONObject().put("lists", new JSONArray()).put("favorites", new JSONArray()).put("history", new JSONArray()));
        }
        return users.getJSONObject(userId);
    }

    private static ReplacementServer.Response answer(JSONObject user, String key, String stampKey) throws Exception {
        JSONObject body = new JSONObject().put("data", user.getJSONArray(key));
        body.putOpt("updated", user.optString(stampKey, null));
        return ReplacementServer.Response.json(body);
    }

    /** Replaces or adds each of "updates" by its key, then removes each of "deletes" by its key. */
    private static void apply(JSONObject user, String key, String idKey, JSONObject changes) throws Exception {
        JSONArray stored = user.getJSONArray(key);
        JSONArray updates = changes.optJSONArray("updates");
        for (int i = 0; updates != null && i < updates.length(); i++) {
            JSONObject update = updates.getJSONObject(i);
            int at = indexOf(stored, idKey, update.getString(idKey));
            if (at < 0) {
                stored.put(update);
            } else {
                stored.put(at, update);
            }
        }
        JSONArray deletes = changes.optJSONArray("deletes");
        for (int i = 0; deletes != null && i < deletes.length(); i++) {
            int at = indexOf(stored, idKey, deletes.getJSONObject(i).getString(idKey));
            if (at >= 0) {
                stored.remove(at);
            }
        }
    }

    private static int indexOf(JSONArray array, String idKey, String id) {
        for (int i = 0; i < array.length(); i++) {
            if (id.equals(array.optJSONObject(i).optString(idKey))) {
                return i;
            }
        }
        return -1;
    }

    /** Catalogue entries whose description contains the query, ignoring case. */
    private static JSONArray suggestions(JSONArray items, String query) {
        JSONArray found = new JSONArray();
        String wanted = query == null ? "" : query.toLowerCase(Locale.ITALIAN);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item.optString("description").toLowerCase(Locale.ITALIAN).contains(wanted)) {
                found.put(item);
            }
        }
        return found;
    }

    /** Now, in the ISO form the app reads (GMT). */
    static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        return iso.format(new Date());
    }
}
