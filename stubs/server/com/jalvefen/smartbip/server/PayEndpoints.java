/*
 * Part of the stand-in backend (see ReplacementServer): coupons with their artworks, the coupon terminal, check-in
 * and the payment service (server-api.md 2.11, 2.12, 2.14). No card is charged: payments are records here.
 */
package com.jalvefen.smartbip.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State under "pay": coupons per user (moved to used when redeemed), activation contracts,
 * activated devices, open coupon sessions and payments per lane, check-ins and kept payments.
 */
final class PayEndpoints implements ReplacementServer.Endpoints {

    static final String COUPONS = "smartbip-portal-api/api/coupons/v1/";
    static final String TERM = "smartbip-cpc-couponing/api/term/";
    static final String SHOPLANE = "smartbip-cpc-manager/api/customer-manager/v1/shoplane/";
    static final String PAY = "smartbip-pay/";
    static final String ACTIVATE = PAY + "device/activate/";
    static final String IMAGES = "resources/coupons/";
    static final int PAGE = 10;

    private final ReplacementServer server;

    PayEndpoints(ReplacementServer server) {
        this.server = server;
    }

    @Override
    public String[] prefixes() {
        return new String[] { COUPONS, TERM, SHOPLANE, PAY, IMAGES };
    }

    @Override
    public boolean isProtected(String path) {
        return path.startsWith(COUPONS);
    }

    private JSONObject state() throws Exception {
        return server.data().getJSONObject("pay");
    }

    @Override
    public ReplacementServer.Response handle(ReplacementServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith(IMAGES)) {
            return PromoEndpoints.image(artworks(), "resource", path);
        }
        if (path.startsWith(COUPONS) && request.method.equals("GET")) {
            return coupons(request.user.getString("id"), path.substring(COUPONS.length()), request.query.get("offset"));
        }
        if (path.equals(PAY + "device/check") && request.method.equals("GET")) {
            return check(request.query.get("id"));
        }
        if (!request.method.equals("POST")) {
            return ReplacementServer.Response.status(405);
        }
        if (path.startsWith(ACTIVATE)) {
            return activate(path.substring(ACTIVATE.length()), request.text());
        }
        JSONObject body = request.json();
        switch (path) {
            case TERM + "start": return startTerm(body);
            case TERM + "process": return processTerm(body);
            case TERM + "abort": return abortTerm(body);
            case PAY + "api/term/start": return startPayment(body);
            case PAY + "api/term/process": return processPayment(body);
            default: break;
        }
        if (path.startsWith(SHOPLANE)) {
            return checkin(path.substring(SHOPLANE.length()), body);
        }
        return ReplacementServer.Response.status(404);
    }

    /** A device is active once activated; its card's alias and expiry come with it. */
    private ReplacementServer.Response check(String deviceId) throws Exception {
        JSONObject device = find(state().getJSONArray("devices"), "id", deviceId);
        JSONObject answer = new JSONObject().put("active", device != null);
        answer.put("pan", device == null ? "" : device.getString("pan"));
        return ReplacementServer.Response.json(answer.put("panExpiration", device == null ? "" : device.getString("panExpiration")));
    }

    /** The artworks of all the coupons; an artwork's resource is its image's path here. */
    private JSONArray artworks() throws Exception {
        JSONArray artworks = new JSONArray();
        JSONArray coupons = state().getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONArray own = coupons.getJSONObject(i).optJSONArray("artworks");
            for (int j = 0; own != null && j < own.length(); j++) {
                artworks.put(own.get(j));
            }
        }
        return artworks;
    }

    private ReplacementServer.Response coupons(String userId, String filter, String offsetText) throws Exception {
        if (!filter.equals("current") && !filter.equals("used")) {
            return ReplacementServer.Response.status(404);
        }
        JSONArray mine = new JSONArray();
        JSONArray all = state().getJSONArray("coupons");
        for (int i = 0; i < all.length(); i++) {
            JSONObject coupon = all.getJSONObject(i);
            if (coupon.getString("user").equals(userId) && coupon.optBoolean("used") == filter.equals("used")) {
                mine.put(coupon);
            }
        }
        int offset = offsetText == null || offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        JSONArray page = new JSONArray();
        for (int i = offset; i < mine.length() && i < offset + PAGE; i++) {
            page.put(mine.get(i));
        }
        JSONObject answer = new JSONObject().put("total", mine.length()).put("offset", offset).put("pageSize", PAGE);
        return ReplacementServer.Response.json(answer.put("data", page));
    }

    /** Opens a coupon session at the lane with the customer's current coupons and the basket's ticket. */
    private ReplacementServer.Response startTerm(JSONObject body) throws Exception {
        String customer = body.optString("customerId");
        JSONArray current = new JSONArray();
        JSONArray all = state().getJSONArray("coupons");
        for (int i = 0; i < all.length(); i++) {
            JSONObject coupon = all.getJSONObject(i);
            if (coupon.getString("user").equals(customer) && !coupon.optBoolean("used")) {
                current.put(coupon);
            }
        }
        JSONObject term = new JSONObject().put("id", "TERM-" + (state().getJSONObject("terms").length() + 1));
        term.put("ticket", ticket(body));
        term.put("coupons", current).put("basket", body.optInt("basketId"));
        state().getJSONObject("terms").put(body.optString("shopLane"), term);
        return ReplacementServer.Response.json(term);
    }

    /** Redeems the chosen coupons of the lane's session: they become used and their rewards come back. */
    private ReplacementServer.Response processTerm(JSONObject body) throws Exception {
        JSONObject term = (JSONObject) state().getJSONObject("terms").remove(body.optString("shopLane"));
        if (term == null) {
            return ReplacementServer.Response.status(404);
        }
        JSONArray ids = body.optJSONArray("couponIds");
        JSONArray rewards = new JSONArray();
        double total = 0;
        JSONArray all = state().getJSONArray("coupons");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            for (int j = 0; j < all.length(); j++) {
                JSONObject coupon = all.getJSONObject(j);
                if (coupon.getString("instanceId").equals(ids.getString(i)) && coupon.getString("user").equals(term.getJSONObject("ticket").getString("customer"))
                        && !coupon.optBoolean("used")) {
                    coupon.put("used", true);
                    rewards.put(coupon.getJSONObject("reward"));
                    total += coupon.getJSONObject("reward").getDouble("value");
                }
            }
        }
        JSONObject ticket = term.getJSONObject("ticket");
        JSONObject session = new JSONObject().put("customer", ticket.getString("customer")).put("card", ticket.getString("card"));
        session.put("store", ticket.getString("store")).put("basket", term.optInt("basket"));
        appendFeed("couponing", session, new JSONObject().put("ref", term.getString("id")).put("total", total).put("rewards", rewards));
        return ReplacementServer.Response.json(new JSONObject().put("id", term.getString("id")).put("ticket", ticket).put("rewards", rewards));
    }

    private ReplacementServer.Response abortTerm(JSONObject body) throws Exception {
        state().getJSONObject("terms").remove(body.optString("shopLane"));
        return ReplacementServer.Response.json(new JSONObject());
    }

    private ReplacementServer.Response checkin(String shop, JSONObject body) throws Exception {
        if (find(server.data().getJSONArray("users"), "id", body.optString("customerId")) == null) {
            return ReplacementServer.Response.status(404);
        }
        JSONObject checkin = new JSONObject().put("shop", shop).put("customer", body.optString("customerId"));
        state().getJSONArray("checkins").put(checkin.put("card", body.optString("customerCard")).put("timestamp", iso(new Date())));
        return ReplacementServer.Response.json(new JSONObject());
    }

    /**
     * The activation URL names a contract: an unknown one is refused (404), a body without the
     * device and the PIN's hash is a bad request (400); else the device becomes active.
     */
    private ReplacementServer.Response activate(String contractCode, String text) throws Exception {
        JSONObject contract = find(state().getJSONArray("contracts"), "code", contractCode);
        if (contract == null) {
            return ReplacementServer.Response.status(404);
        }
        JSONObject body;
        try {
            body = new JSONObject(text);
        } catch (Exception e) {
            return ReplacementServer.Response.status(400);
        }
        if (body.optString("id_device").isEmpty() || body.optString("id_contract").isEmpty()) {
            return ReplacementServer.Response.status(400);
        }
        JSONArray devices = state().getJSONArray("devices");
        JSONObject device = find(devices, "id", body.getString("id_device"));
        if (device == null) {
            devices.put(device = new JSONObject().put("id", body.getString("id_device")));
        }
        device.put("device", body.optString("device")).put("contract", contractCode).put("pinHash", body.getString("id_contract"));
        device.put("pan", contract.getString("pan")).put("panExpiration", contract.getString("panExpiration"));
        return ReplacementServer.Response.json(new JSONObject());
    }

    /** A payment at the lane takes the customer's frozen basket total; without one it is refused. */
    private ReplacementServer.Response startPayment(JSONObject body) throws Exception {
        JSONObject answer = new JSONObject().put("shopLane", body.optInt("shopLane"));
        JSONObject basket = frozenBasket(body.optString("customerId"));
        if (basket == null) {
            return ReplacementServer.Response.json(answer.put("transactionId", "").put("amount", 0).put("resultCode", 1)
                    .put("errorMessage", "Nessuna spesa da pagare"));
        }
        JSONObject transaction = new JSONObject().put("transactionId", "TRX-" + (state().getJSONArray("payments").length() + 1) + "-" + System.nanoTime() % 10000);
        transaction.put("amount", basketTotal(basket)).put("customer", body.optString("customerId")).put("card", body.optString("customerCard"));
        transaction.put("store", body.optString("storeId")).put("basket", basketId(basket)).put("lane", body.optInt("shopLane"));
        state().getJSONObject("transactions").put(body.optString("shopLane"), transaction);
        answer.put("transactionId", transaction.getString("transactionId")).put("amount", transaction.getDouble("amount"));
        return ReplacementServer.Response.json(answer.put("resultCode", 0).put("errorMessage", ""));
    }

    /**
     * Ends the lane's payment: a cancel (resultCode 1) drops it; a pay is authorised when the PIN's
     * hash matches the device registered with that card, and is then kept for the feed.
     */
    private ReplacementServer.Response processPayment(JSONObject body) throws Exception {
        String lane = body.optString("shopLane");
        JSONObject answer = new JSONObject().put("shopLane", body.optInt("shopLane"));
        JSONObject transaction = state().getJSONObject("transactions").optJSONObject(lane);
        if (transaction == null) {
            return ReplacementServer.Response.json(answer.put("resultCode", 1).put("errorMessage", "Nessun pagamento in corso"));
        }
        if (body.optInt("resultCode") != 0) {
            state().getJSONObject("transactions").remove(lane);
            return ReplacementServer.Response.json(answer.put("resultCode", 1).put("errorMessage", body.optString("errorMessage")));
        }
        JSONObject device = find(state().getJSONArray("devices"), "pan", body.optString("panAlias"));
        if (device == null || !device.getString("pinHash").equals(body.optString("contractId"))) {
            return ReplacementServer.Response.json(answer.put("resultCode", 1).put("errorMessage", "PIN errato"));
        }
        state().getJSONObject("transactions").remove(lane);
        JSONArray payments = state().getJSONArray("payments");
        transaction.put("authorizationCode", "AUT" + (100000 + payments.length() + 1)).put("timestamp", iso(new Date()));
        transaction.put("panAlias", device.getString("pan")).put("panExpirationDate", device.getString("panExpiration"));
        payments.put(transaction);
        closeBasket(transaction.getString("customer"));
        JSONObject part = new JSONObject().put("ref", transaction.getString("transactionId")).put("total", transaction.getDouble("amount"));
        part.put("lane", transaction.getInt("lane")).put("transaction", transaction.getString("transactionId")).put("panAlias", device.getString("pan"));
        part.put("panExpirationDate", device.getString("panExpiration")).put("authorizationCode", transaction.getString("authorizationCode"));
        appendFeed("pay", transaction, part);
        answer.put("resultCode", 0).put("errorMessage", "").put("transactionId", transaction.getString("transactionId"));
        return ReplacementServer.Response.json(answer.put("authorizationCode", transaction.getString("authorizationCode")).put("amount", transaction.getDouble("amount")));
    }

    private JSONObject ticket(JSONObject body) throws Exception {
        JSONObject basket = frozenBasket(body.optString("customerId"));
        JSONObject ticket = new JSONObject().put("id", "TCK-" + body.optString("shopLane")).put("retailer", "1").put("store", body.optString("storeId"));
        ticket.put("customer", body.optString("customerId")).put("card", body.optString("customerCard")).put("ticketNo", String.valueOf(body.optInt("basketId")));
        return ticket.put("timestamp", iso(new Date())).put("total", basket == null ? 0 : basketTotal(basket)).put("products", new JSONArray());
    }

    /** The customer's basket frozen at a lane in the self-scan cart (CartEndpoints' "cart"), or null. */
    private JSONObject frozenBasket(String customer) throws Exception {
        JSONArray baskets = server.data().getJSONObject("cart").getJSONArray("baskets");
        JSONObject frozen = null;
        for (int i = 0; i < baskets.length(); i++) {
            JSONObject basket = baskets.getJSONObject(i);
            if (basket.optString("customer").equals(customer) && basket.optInt("state") == 1) {
                frozen = basket;
            }
        }
        return frozen;
    }

    /** The frozen basket's total as its closed shopping last went into the feed. */
    private double basketTotal(JSONObject basket) throws Exception {
        JSONArray feed = server.data().getJSONArray("feed");
        for (int i = feed.length() - 1; i >= 0; i--) {
            JSONObject record = feed.getJSONObject(i);
            if (record.optInt("basket") == basket.getInt("id") && record.has("shopping")) {
                return record.getJSONObject("shopping").getDouble("total");
            }
        }
        return 0;
    }

    private int basketId(JSONObject basket) throws Exception {
        return basket.getInt("id");
    }

    /** Once paid, the customer's frozen basket is closed: the cart no longer holds it. */
    private void closeBasket(String customer) throws Exception {
        JSONObject basket = frozenBasket(customer);
        JSONArray baskets = server.data().getJSONObject("cart").getJSONArray("baskets");
        for (int i = baskets.length() - 1; basket != null && i >= 0; i--) {
            if (baskets.get(i) == basket) {
                baskets.remove(i);
            }
        }
    }

    /**
     * Keeps a payment or a coupon session in the activity feed (NewsEndpoints' "feed" records): a
     * payment joins the record of its basket's shopping when there is one.
     */
    private void appendFeed(String kind, JSONObject source, JSONObject part) throws Exception {
        JSONArray feed = server.data().getJSONArray("feed");
        JSONObject record = null;
        for (int i = feed.length() - 1; kind.equals("pay") && record == null && i >= 0; i--) {
            JSONObject shopping = feed.getJSONObject(i);
            if (shopping.has("shopping") && !shopping.has("pay") && shopping.optInt("basket") == source.optInt("basket")) {
                record = shopping;
            }
        }
        if (record == null) {
            String store = source.optString("store");
            JSONObject shop = find(server.data().getJSONArray("shops"), "id", store);
            record = new JSONObject().put("id", "F-" + kind + "-" + (feed.length() + 1)).put("card", source.optString("card"));
            record.put("customer", source.optString("customer")).put("store", store).put("retailer", "1");
            record.put("storeName", shop == null ? store : shop.getString("name")).put("basket", source.optInt("basket")).put("timestamp", iso(new Date()));
            feed.put(record);
        }
        record.put(kind, part);
    }

    static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && item.optString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
