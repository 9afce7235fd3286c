/*
 * Part of the stand-in backend (see ReplacementServer): the self-scan cart of the shops
 * (server-api.md 2.10), answered in XML, and the connection codes that point the app at it.
 *
 * State under "cart":
 *  - "laneCodes": [the checkout lanes' codes; characters 8-10 are the lane number], "promotions": { barcode: { "discount": cents off each unit, "message" } },
 *  - "weighed": { the first 7 digits of a weighed item's EAN-13 label ("2..."): { "descriptionShort" } }; digits 8-12 are its price in cents,
 *  - "nextBasketId": int, "baskets": [{ "id", "card", "customer" (user id), "store", "state"
 *    (0 open, 1 frozen at a lane), "progrId", "lane", "items": [{ "barcode", "quantity" }] }].
 * Prices come in cents from the catalogue ("products", price in euros), store names from "shops". A basket frozen at a lane
 * is the closed shopping: it is appended to "feed" (see NewsEndpoints). An aborted basket is gone.
 */
package com.jalvefen.smartbip.server;

import com.jalvefen.smartbip.android.SecretConfig;

import it.app3.android.libs.security.crypto.VSCrypto;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/** The cart commands open, store, delete, review and abort on one GET path. */
public final class CartEndpoints implements ReplacementServer.Endpoints {

    static final String CART = "smartbip-vss/cart";

    private final ReplacementServer server;

    CartEndpoints(ReplacementServer server) {
        this.server = server;
    }

    /**
     * A connection code as the app reads it: the payload encrypted with AES/CBC, zero IV, under
     * the key its VSCrypto yields from SecretConfig's encryption key, in Base64.
     */
    public static String connectionCode(byte[] payload) throws Exception {
        byte[] key = new VSCrypto().decrypt(Base64.getMimeDecoder().decode(new SecretConfig().getEncryptionKey()));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return Base64.getEncoder().encodeToString(cipher.doFinal(payload));
    }

    /** A Direct connection code in the plain form "D storeId store_name host port". */
    public static String directCode(String storeId, String storeName, String host, int port) throws Exception {
        return connectionCode(("D " + storeId + " " + storeName.replace(' ', '_') + " " + host + " " + port).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String[] prefixes() {
        return new String[] { CART };
    }

    @Override
    public boolean isProtected(String path) {
        return false;
    }

    private JSONObject state() throws Exception {
        return server.data().getJSONObject("cart");
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        Map<String, String> q = request.query;
        String command = String.valueOf(q.get("command"));
        if (command.equals("open")) {
            return open(q.get("cardcode"), q.get("storeId"));
        }
        JSONObject basket = find(q.get("basketId"));
        if (basket == null) {
            return answer("shoppingClosedException", null);
        }
        String barcode = q.get("barcode");
        int quantity = q.containsKey("quantity") ? Integer.parseInt(q.get("quantity")) : 1;
        boolean open = basket.getInt("state") == 0;
        switch (command) {
            case "store":
                if (contains(state().getJSONArray("laneCodes"), barcode)) {
                    return freeze(basket, barcode);
                }
                if (!open) {
                    return answer("shoppingClosedException", basket);
                }
                // A 15-digit Code 128 ("00000" and an EAN-8, or an EAN-13, then two digits) or a 10-digit one (an EAN-8
                // and two digits) is a pack: that many units of the product, as the app removes it.
                if ("DL_CODE_128_STANDARD".equals(q.get("barcodeType")) && (barcode.length() == 15 || barcode.length() == 10)) {
                    quantity *= Integer.parseInt(barcode.substring(barcode.length() - 2));
                    barcode = barcode.length() == 10 ? barcode.substring(0, 8) : barcode.substring(barcode.startsWith("00000") ? 5 : 0, 13);
                }
                if (product(barcode) == null) {
                    return answer("storeItemNotFoundCmd", basket);
                }
                if (weighed(barcode) != null && item(basket, barcode, false) != null) {
                    return ReplacementServer.Response.xml(xml("exception", basket,
                            "<param><exceptionType>alreadyShoppedWeightingBag</exceptionType></param>"));
                }
                JSONObject stored = item(basket, barcode, true);
                stored.put("quantity", stored.getInt("quantity") + quantity);
                return changed("storeItemCmd", basket, stored);
            case "delete":
                JSONObject item = open ? item(basket, barcode, false) : null;
                if (item == null) {
                    return answer(open ? "deleteItemNotShoppedCmd" : "shoppingClosedException", basket);
                }
                item.put("quantity", Math.max(0, item.getInt("quantity") - quantity));
                if (item.getInt("quantity") == 0) {
                    basket.getJSONArray("items").remove(indexOf(basket.getJSONArray("items"), item));
                }
                return changed("deleteItemCmd", basket, item);
            case "review":
                StringBuilder items = new StringBuilder();
                JSONArray all = basket.getJSONArray("items");
                for (int i = 0; i < all.length(); i++) {
                    items.append(element(all.getJSONObject(i)));
                }
                return ReplacementServer.Response.xml(xml("reviewShoppingCmd", basket, items.toString()));
            case "abort":
                if (!open) {
                    return answer("shoppingClosedException", basket);
                }
                state().getJSONArray("baskets").remove(indexOf(state().getJSONArray("baskets"), basket));
                return answer("abortShoppingCmd", basket);
            default:
                return ReplacementServer.Response.status(400);
        }
    }

    /** A new basket for the card's holder at this store; the holder's other open basket is dropped. */
    private ReplacementServer.Response open(String card, String store) throws Exception {
        JSONObject user = holder(card);
        if (user == null) {
            return ReplacementServer.Response.xml("<validationCustomerCmdAnswer errorMsg=\"Carta non riconosciuta\"/>");
        }
        JSONArray baskets = state().getJSONArray("baskets");
        for (int i = baskets.length() - 1; i >= 0; i--) {
            if (baskets.getJSONObject(i).getString("card").equals(card) && baskets.getJSONObject(i).getInt("state") == 0) {
                baskets.remove(i);
            }
        }
        int id = state().getInt("nextBasketId");
        state().put("nextBasketId", id + 1);
        JSONObject basket = new JSONObject().put("id", id).put("card", card).put("customer", user.getString("id"))
                .put("store", store == null ? "" : store).put("state", 0).put("progrId", 0).put("lane", 0).put("items", new JSONArray());
        baskets.put(basket);
        return answer("terminalOpenShoppingCmd", basket);
    }

    /** A lane code hands a non-empty basket to that lane (again, to change lane); the shopping goes to the feed. */
    private ReplacementServer.Response freeze(JSONObject basket, String laneCode) throws Exception {
        if (basket.getJSONArray("items").length() == 0) {
            return answer("freezeKO", basket);
        }
        int lane = Integer.parseInt(laneCode.substring(8, 11));
        basket.put("lane", lane).put("progrId", basket.getInt("progrId") + 1);
        if (basket.getInt("state") == 0) {
            basket.put("state", 1);
            feed(basket);
        }
        JSONArray feed = server.data().getJSONArray("feed");
        for (int i = 0; i < feed.length(); i++) {
            if (feed.getJSONObject(i).optInt("basket") == basket.getInt("id") && feed.getJSONObject(i).has("shopping")) {
                feed.getJSONObject(i).getJSONObject("shopping").put("lane", lane);
            }
        }
        return answer("freezeShoppingCmd", basket);
    }

    private void feed(JSONObject basket) throws Exception {
        JSONObject user = holder(basket.getString("card"));
        int[] totals = totals(basket);
        JSONArray items = new JSONArray();
        JSONArray all = basket.getJSONArray("items");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            items.put(new JSONObject().put("barcode", item.getString("barcode")).put("amount", item.getInt("quantity"))
                    .put("description", product(item.getString("barcode")).getString("descriptionShort"))
                    .put("price", item.getInt("quantity") * unitPrice(item.getString("barcode")) / 100.0));
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        if (!server.data().has("feed")) {
            server.data().put("feed", new JSONArray());
        }
        server.data().getJSONArray("feed").put(new JSONObject().put("id", "S" + basket.getInt("id")).put("card", basket.getString("card"))
                .put("customer", user.getString("id")).put("store", basket.getString("store")).put("retailer", user.getString("retailerId"))
                .put("storeName", storeName(basket.getString("store"))).put("basket", basket.getInt("id"))
                .put("timestamp", iso.format(new Date()))
                .put("shopping", new JSONObject().put("ref", "S" + basket.getInt("id")).put("total", (totals[0] - totals[1]) / 100.0)
                        .put("itemsCount", totals[2]).put("customerName", user.getString("firstname") + " " + user.getString("lastname"))
                        .put("source", "app").put("gross", totals[0] / 100.0).put("net", (totals[0] - totals[1]) / 100.0)
                        .put("lane", basket.getInt("lane")).put("items", items)));
    }

    private ReplacementServer.Response changed(String action, JSONObject basket, JSONObject item) throws Exception {
        basket.put("progrId", basket.getInt("progrId") + 1);
        return ReplacementServer.Response.xml(xml(action, basket, element(item)));
    }

    private ReplacementServer.Response answer(String action, JSONObject basket) throws Exception {
        return ReplacementServer.Response.xml(xml(action, basket, ""));
    }

    /** The answer as CartCall reads it: customer, basket totals in cents, then the elements back to back. */
    private String xml(String action, JSONObject basket, String elements) throws Exception {
        StringBuilder xml = new StringBuilder("<answer name=\"").append(action).append('"');
        if (basket == null) {
            return xml.append("/>").toString();
        }
        JSONObject user = holder(basket.getString("card"));
        int[] totals = totals(basket);
        xml.append(" progrId=\"").append(basket.getInt("progrId")).append("\"><customer><locale>it_IT</locale><name>")
                .append(text(user.getString("firstname"))).append("</name><surname>").append(text(user.getString("lastname")))
                .append("</surname><WelcomeMessage/><initialPoints>0</initialPoints></customer><basket><state>").append(basket.getInt("state"))
                .append("</state><id>").append(basket.getInt("id")).append("</id><grossPrice>").append(totals[0])
                .append("</grossPrice><netPrice>").append(totals[0] - totals[1]).append("</netPrice><shoppedItemsNumber>").append(totals[2])
                .append("</shoppedItemsNumber><BasketActualDiscount>").append(totals[1]).append("</BasketActualDiscount></basket>");
        return xml.append(elements).append("</answer>").toString();
    }

    /** One basket line: unit and line prices in cents, its promotion's message when it has one. */
    private String element(JSONObject item) throws Exception {
        String barcode = item.getString("barcode");
        int quantity = item.getInt("quantity");
        JSONObject promo = state().getJSONObject("promotions").optJSONObject(barcode);
        return "<shoppedElement type=\"ShoppedItem\"><scanCode>" + text(barcode) + "</scanCode><description>"
                + text(product(barcode).getString("descriptionShort")) + "</description><elementsNumber>" + quantity
                + "</elementsNumber><shoppedItemsNumber>" + quantity + "</shoppedItemsNumber><itemGrossPrice>" + unitPrice(barcode)
                + "</itemGrossPrice><itemsGrossPrice>" + quantity * unitPrice(barcode) + "</itemsGrossPrice><itemsNetPrice>"
                + quantity * (unitPrice(barcode) - discount(barcode)) + "</itemsNetPrice><message_PromoDiscount>"
                + (promo == null ? "" : text(promo.getString("message"))) + "</message_PromoDiscount></shoppedElement>";
    }

    /** Gross, discount (both in cents) and the number of units. */
    private int[] totals(JSONObject basket) throws Exception {
        int[] totals = new int[3];
        JSONArray items = basket.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            String barcode = items.getJSONObject(i).getString("barcode");
            int quantity = items.getJSONObject(i).getInt("quantity");
            totals[0] += quantity * unitPrice(barcode);
            totals[1] += quantity * discount(barcode);
            totals[2] += quantity;
        }
        return totals;
    }

    private int unitPrice(String barcode) throws Exception {
        return (int) Math.round(product(barcode).getDouble("price") * 100);
    }

    private int discount(String barcode) throws Exception {
        JSONObject promo = state().getJSONObject("promotions").optJSONObject(barcode);
        return promo == null ? 0 : promo.getInt("discount");
    }

    /** The catalogue's product, or a weighed item's label as a product at the price its code holds. */
    private JSONObject product(String barcode) throws Exception {
        JSONArray products = server.data().optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            if (products.getJSONObject(i).optString("barcode").equals(barcode)) {
                return products.getJSONObject(i);
            }
        }
        JSONObject weighed = weighed(barcode);
        return weighed == null ? null : new JSONObject(weighed.toString()).put("price", Integer.parseInt(barcode.substring(7, 12)) / 100.0);
    }

    /** The weighed item whose label the code is (an EAN-13 starting with 2), or null. */
    private JSONObject weighed(String barcode) throws Exception {
        return barcode.length() == 13 && barcode.startsWith("2") ? state().getJSONObject("weighed").optJSONObject(barcode.substring(0, 7)) : null;
    }

    private String storeName(String id) throws Exception {
        JSONArray shops = server.data().getJSONArray("shops");
        for (int i = 0; i < shops.length(); i++) {
            if (shops.getJSONObject(i).getString("id").equals(id)) {
                return shops.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    private JSONObject holder(String card) throws Exception {
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; card != null && i < users.length(); i++) {
            JSONObject shopping = users.getJSONObject(i).optJSONObject("shopping");
            if (shopping != null && contains(shopping.optJSONArray("cards"), card)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject find(String basketId) throws Exception {
        JSONArray baskets = state().getJSONArray("baskets");
        for (int i = 0; basketId != null && i < baskets.length(); i++) {
            if (String.valueOf(baskets.getJSONObject(i).getInt("id")).equals(basketId)) {
                return baskets.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject item(JSONObject basket, String barcode, boolean create) throws Exception {
        JSONArray items = basket.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("barcode").equals(barcode)) {
                return items.getJSONObject(i);
            }
        }
        JSONObject item = new JSONObject().put("barcode", barcode).put("quantity", 0);
        return create ? items.put(item).getJSONObject(items.length() - 1) : null;
    }

    private static boolean contains(JSONArray values, String value) throws Exception {
        for (int i = 0; values != null && i < values.length(); i++) {
            if (values.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int indexOf(JSONArray values, JSONObject value) throws Exception {
        for (int i = 0; i < values.length(); i++) {
            if (values.get(i) == value) {
                return i;
            }
        }
        return -1;
    }

    private static String text(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
