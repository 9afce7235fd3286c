/*
 * Parses a promotion from JSON. Text fields default to empty strings, the validity object is
 * always created, the creation date goes through FormatUtils, and a two-digit code selects the
 * discount type. PromoCategory builds its promos with this same fromJson, so an exception thrown
 * here also aborts that parse.
 */
package com.jalvefen.smartbip.android.models;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Promo extends AbstractModel {

    private static final long serialVersionUID = 1625225026109133727L;

    protected static final String TAG = Promo.class.getSimpleName();


    private String id;
    private String retailerId;
    private String flyerId;
    private String category;
    private Date created;
    private String title;
    private String descriptionShort;
    private String descriptionLong;
    private DiscountType discountType;
    private String discountValue;
    private String imageUrl;
    private boolean isOnlyFidelity;
    private boolean published;
    private Validity validity;


    public String getCategory() {
        return category;
    }

    public void fromJson(JSONObject j) throws JSONException {

        id = j.optString("id");
        retailerId = j.optString("retailerId");
        // The flyer link is read from the "leafletId" key.
        flyerId = j.optString("leafletId");
        category = j.optString("category");
        title = j.optString("title");
        descriptionShort = j.optString("descriptionShort");
        descriptionLong = j.optString("descriptionLong");
        discountValue = j.optString("discountValue");
        imageUrl = j.optString("imageUrl");

        validity = new Validity();
        if (j.has("validity")) {
            validity.parseJson(j.getJSONObject("validity"));
        }

        // Both flags are false when the key is absent or its value cannot be read as a boolean.
        isOnlyFidelity = j.optBoolean("isOnlyFidelity");
        published = j.optBoolean("published");

        // created is a required key: getString throws JSONException when it is missing, after all
        // the fields above have already been assigned.
        created = FormatUtils.parseIso(j.getString("created"));

        // map the server's two-digit discount code; unknown codes leave the type unset
        String ds = j.optString("discountType");
        // An absent key yields an empty string, which matches no code, so discountType stays null;
        // for example, "02" gives PERCENT.
        if (ds.equals("00"))
            discountType = DiscountType.STANDARD;
        else if (ds.equals("01"))
            discountType = DiscountType.VALUE;
        else if (ds.equals("02"))
            discountType = DiscountType.PERCENT;
        else if (ds.equals("03"))
            discountType = DiscountType.CUTPRICE;
        else if (ds.equals("04"))
            discountType = DiscountType.AB;
        else if (ds.equals("05"))
            discountType = DiscountType.POINTS;
        else if (ds.equals("99"))
            discountType = DiscountType.GENERIC;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionShort() { return descriptionShort; }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Validity getValidity() {
        return validity;
    }

    /**
     * The constants follow the code order 00 to 05 and then 99, but fromJson maps codes by string
     * comparison, so reordering the constants does not change parsing.
     */
    public enum DiscountType {

        STANDARD,
        VALUE,
        PERCENT,
        CUTPRICE,
        AB,
        POINTS,
        GENERIC
    }
}
