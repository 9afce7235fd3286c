/*
 * Parses a product from JSON with every key optional, so fromJson declares no JSONException. Only
 * the title, short description, category, brand, image address and info address have getters.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONObject;

public class Product extends AbstractModel {

    private static final long serialVersionUID = -8605697331241965871L;

    private String id;
    private String retailerId;
    private String barcode;
    private String barcodeType;
    private String title;
    private String descriptionShort;
    private String descriptionLong;
    private String category;
    private String brand;
    private String imageUrl;
    private Double price;
    private String additionalInfoUrl;

    public String getTitle() {
        return title;
    }

    /**
     * Missing string keys become empty strings rather than null. Calling fromJson again overwrites
     * every field.
     */
    public void fromJson(JSONObject j) {

        id = j.optString("id");
        retailerId = j.optString("retailerId");
        barcode = j.optString("barcode");
        barcodeType = j.optString("barcodeType");
        title = j.optString("title");
        descriptionShort = j.optString("descriptionShort");
        descriptionLong = j.optString("descriptionLong");
        category = j.optString("category");
        brand = j.optString("brand");
        imageUrl = j.optString("imageUrl");
        brand = j.optString("brand");
        // optDouble yields NaN when price is absent or not numeric, and that value is boxed into
        // the Double field.
        price = j.optDouble("price");
        additionalInfoUrl = j.optString("additionalInfoUrl");

    }

    public String getDescriptionShort() { return descriptionShort; }

    public String getCategory() { return category; }

    public String getBrand() { return brand; }

    public String getImageUrl() { return imageUrl; }

    public String getAdditionalInfoUrl() { return additionalInfoUrl; }

}
