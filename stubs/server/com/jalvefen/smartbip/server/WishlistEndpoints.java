/*
 * Part of the stand-in backend (see ReplacementServer): the wish-list calls (server-api.md 2.7).
 */
package com.jalvefen.smartbip.server;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wish lists (legacy PHP family): each user's lists, holding generic products by name and promoted
 * products by promotion id with a quantity. A list is read for a shop: its promoted products come
 * with that shop's promotion data, and the suggestions for its generic products are that shop's
 * promotions whose name or description holds the product's name. Section "wishlists" of the state.
 */
final class WishlistEndpoints implements ReplacementServer.Endpoints {

    static final String BASE = "api/lista_spesa_";

    private final ReplacementServer server;

    WishlistEndpoints(ReplacementServer server) {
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
        JSONObject section = server.data().getJSONObject("wishlists");
        JSONObject users = section.getJSONObject("users");
        String userId = request.user.getString("id");
        if (!users.has(userId)) {
            users.put(userId, new JSONArray());
        }
        JSONArray lists = users.getJSONArray(userId);
        java.util.Map<String, String> form = request.form();
        switch (request.path.substring(BASE.length())) {
            case "elenco_prezzi.php":
                return ReplacementServer.Response.json(priced(lists, promos(section, request.query.get("storeId"))));
            case "suggerimenti_elenco.php":
                return ReplacementServer.Response.json(suggestions(find(lists, request.query.get("id_lista")), promos(section, request.query.get("storeId"))));
            case "template_nuova.php": {
                String id = String.valueOf(nextId(section));
                lists.put(new JSONObject().put("id_lista", Integer.parseInt(id)).put("nome_lista", form.get("nome_lista"))
                        .put("data_creazione", SmartlistEndpoints.now()).put("prodotti_generici", new JSONArray()).put("prodotti", new JSONArray()));
                return ReplacementServer.Response.json(new JSONObject().put("esito", true).put("id", id));
            }
            case "template_modifica.php": {
                JSONObject list = find(lists, form.get("id_lista"));
                if (list != null) {
                    list.put("nome_lista", form.get("nome_lista"));
                }
                return ReplacementServer.Response.json(new JSONObject().put("esito", list != null));
            }
            case "template_elimina.php": {
                JSONObject list = find(lists, form.get("id_lista"));
                if (list != null) {
                    lists.remove(indexOf(lists, "id_lista", list.get("id_lista").toString()));
                }
                return ReplacementServer.Response.json(new JSONObject().put("esito", list != null));
            }
            case "update.php":
                for (String line : form.getOrDefault("list", "").split("\\|")) {
                    if (!line.isEmpty()) {
                        applyLine(section, lists, line.split(";", -1));
                    }
                }
                return ReplacementServer.Response.json(new JSONObject().put("esito", true));
            default:
                return ReplacementServer.Response.status(404);
        }
    }

    /** One item operation: listId;recordId;null;genericName;qty;yyyy-MM-dd HH:mm:ss;action (0 delete, 1 insert, 2 update). */
    private static void applyLine(JSONObject section, JSONArray lists, String[] field) throws Exception {
        JSONObject list = find(lists, field[0]);
        if (list == null) {
            return;
        }
        boolean generic = !field[3].isEmpty() && !field[3].equals("null");
        JSONArray items = list.getJSONArray(generic ? "prodotti_generici" : "prodotti");
        String key = generic ? "nome_prodotto_generico" : "id";
        int at = indexOf(items, key, generic ? field[3] : field[1]);
        String action = field[6];
        if (action.equals("0") && at >= 0) {
            items.remove(at);
        } else if (action.equals("1") && at < 0) {
            JSONObject item = new JSONObject().put("data_inserimento", field[5].substring(0, 10));
            if (generic) {
                items.put(item.put("id", String.valueOf(nextId(section))).put("nome_prodotto_generico", field[3]));
            } else {
                items.put(item.put("id", field[1]).put("quantita", field[4]));
            }
        } else if (!action.equals("0") && at >= 0 && !generic) {
            items.getJSONObject(at).put("quantita", field[4]);
        }
    }

    /** The lists as the shop sees them: promoted products joined with the shop's promotion data. */
    private static JSONArray priced(JSONArray lists, JSONArray promos) throws Exception {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < lists.length(); i++) {
            JSONObject list = new JSONObject(lists.getJSONObject(i).toString());
            JSONArray products = new JSONArray();
            JSONArray stored = list.getJSONArray("prodotti");
            for (int j = 0; j < stored.length(); j++) {
                JSONObject entry = stored.getJSONObject(j);
                int at = indexOf(promos, "id", entry.getString("id"));
                if (at >= 0) {
                    JSONObject product = new JSONObject(promos.getJSONObject(at).toString());
                    products.put(product.put("quantita", entry.optString("quantita", "1")).put("data_inserimento", entry.optString("data_inserimento")));
                }
            }
            answer.put(list.put("prodotti", products));
        }
        return answer;
    }

    private static JSONArray suggestions(JSONObject list, JSONArray promos) throws Exception {
        JSONArray answer = new JSONArray();
        JSONArray generics = list == null ? new JSONArray() : list.getJSONArray("prodotti_generici");
        for (int i = 0; i < generics.length(); i++) {
            String name = generics.getJSONObject(i).getString("nome_prodotto_generico");
            JSONArray matching = new JSONArray();
            for (int j = 0; j < promos.length(); j++) {
                JSONObject promo = promos.getJSONObject(j);
                String text = (promo.optString("nome") + " " + promo.optString("descrizione")).toLowerCase(Locale.ITALIAN);
                if (text.contains(name.toLowerCase(Locale.ITALIAN))) {
                    matching.put(promo);
                }
            }
            answer.put(new JSONObject().put("prodotto", name).put("suggerimenti", matching));
        }
        return answer;
    }

    private static JSONArray promos(JSONObject section, String storeId) throws Exception {
        JSONArray promos = section.getJSONObject("promos").optJSONArray(String.valueOf(storeId));
        return promos == null ? new JSONArray() : promos;
    }

    private static JSONObject find(JSONArray lists, String id) {
        int at = indexOf(lists, "id_lista", id);
        return at < 0 ? null : lists.optJSONObject(at);
    }

    private static int indexOf(JSONArray array, String key, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).opt(key) != null && array.optJSONObject(i).opt(key).toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static int nextId(JSONObject section) throws Exception {
        int id = section.getInt("nextId");
        section.put("nextId", id + 1);
        return id;
    }
}
