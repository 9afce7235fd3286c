/*
 * Part of the stand-in backend (see ReplacementServer): the profile calls (server-api.md 2.1).
 */
package com.jalvefen.smartbip.server;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Profile, over the one user store: sign-up creates a user (card number and phone), which login, profile, loyalty
 * and update then find by its Basic credentials; password recovery and the Facebook login look users up by e-mail,
 * and recovery then needs the card to be one of that user's.
 */
final class ProfileEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "smartbip-portal-api/api/profile/v2/";
    static final String RECOVER = "api/recupero_password.php";
    static final String FACEBOOK = "api/login_face_raw.php";

    private final ReplacementServer server;

    ProfileEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { BASE, RECOVER, FACEBOOK };
    }

    @Override
    public boolean isProtected(String path) {
        return path.startsWith(BASE) && !path.equals(BASE + "signup");
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        String path = request.path;
        if ((path.equals(BASE + "login") || path.equals(BASE + "profile")) && request.method.equals("GET")) {
            return ReplacementServer.Response.json(publicUser(request.user));
        }
        if (path.equals(BASE + "loyalty") && request.method.equals("GET")) {
            return ReplacementServer.Response.json(new JSONObject().put("id", request.user.get("id"))
                    .put("retailerId", request.user.get("retailerId")).put("points", request.user.optString("points", "0")));
        }
        if (path.equals(BASE + "signup") && request.method.equals("POST")) {
            return signUp(request.json());
        }
        if (path.equals(BASE + "update") && request.method.equals("PUT")) {
            JSONObject changes = request.json();
            for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("id") && !key.equals("retailerId") && !key.equals("username")) {
                    request.user.put(key, changes.get(key));
                }
            }
            request.user.put("signup", false);
            return ReplacementServer.Response.json(new JSONObject());
        }
        if (path.equals(RECOVER) && request.method.equals("POST")) {
            Map<String, String> form = request.form();
            JSONObject user = findBy("email", form.get("email"));
            String error = user == null ? "Nessun utente con questa e-mail" : "La carta non è di questo utente";
            JSONArray cards = user == null ? new JSONArray() : user.getJSONObject("shopping").getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                if (cards.getString(i).equals(form.get("carta_nectar"))) {
                    error = "";
                }
            }
            return ReplacementServer.Response.json(new JSONObject().put("error_code", error.isEmpty() ? 0 : 1).put("error_description", error));
        }
        if (path.equals(FACEBOOK) && request.method.equals("POST")) {
            JSONObject user = findBy("email", request.json().optString("email"));
            if (user == null) {
                return ReplacementServer.Response.json(new JSONObject().put("login", "0").put("errore_msg", "Nessun utente con questa e-mail"));
            }
            return ReplacementServer.Response.json(new JSONObject().put("login", "1").put("nome", user.optString("firstname"))
                    .put("cognome", user.optString("lastname")).put("pdv", user.optString("pdv", "0")).put("carta_nectar", user.optString("username")));
        }
        return ReplacementServer.Response.status(404);
    }

    /** A new user with the card number as username and the phone as password; it must finish its profile. */
    private ReplacementServer.Response signUp(JSONObject body) throws Exception {
        String card = body.optString("username");
        if (card.isEmpty() || findBy("username", card) != null) {
            return ReplacementServer.Response.status(409);
        }
        JSONArray users = server.data().getJSONArray("users");
        JSONObject user = new JSONObject().put("id", String.valueOf(1001 + users.length())).put("retailerId", "1")
                .put("username", card).put("password", body.optString("password")).put("phone", body.optString("password"))
                .put("signup", true).put("points", "0").put("shopping", new JSONObject().put("cards", new JSONArray().put(card)));
        users.put(user);
        return new ReplacementServer.Response(201, "application/json; charset=UTF-8", new byte[0]);
    }

    private JSONObject findBy(String key, String value) throws Exception {
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString(key).equals(value)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject publicUser(JSONObject user) throws Exception {
        JSONObject copy = new JSONObject(user.toString());
        copy.remove("password");
        copy.remove("points");
        return copy;
    }
}
