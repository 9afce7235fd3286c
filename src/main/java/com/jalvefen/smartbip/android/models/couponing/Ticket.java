/*
 * Parses a purchase receipt from JSON: the identifying strings, timestamp and total are required,
 * and each element of the optional "products" array becomes a Product through its fromJson method.
 */
package com.jalvefen.smartbip.android.models.couponing;

import com.jalvefen.smartbip.android.models.Product;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Ticket.
 */
public class Ticket extends AbstractModel {

    private static final long serialVersionUID = 103952328360258214L;

    private String id;
    private String retailer;
    private String store;
    private String customer;
    private String card;
    private String ticketNo;
    private Date timestamp;
    private Double total;
    private List<Product> products;

    public void parseJson(final JSONObject json) throws JSONException {
        this.id = json.getString("id");
        this.retailer = json.getString("retailer");
        this.store = json.getString("store");
        this.customer = json.getString("customer");
        this.card = json.getString("card");
        this.ticketNo = json.getString("ticketNo");
        // The timestamp text goes through FormatUtils.parseIso, the same parser Coupon uses for
        // its created date.
        this.timestamp = FormatUtils.parseIso(json.getString("timestamp"));
        this.total = json.getDouble("total");
        // products is an empty list rather than null when the array is absent; a malformed element
        // throws JSONException and stops the loop partway.
        this.products = new ArrayList<Product>();
        final JSONArray products = json.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            final Product prod = new Product();
            prod.fromJson(products.getJSONObject(i));
            this.products.add(prod);
        }
    }
}
