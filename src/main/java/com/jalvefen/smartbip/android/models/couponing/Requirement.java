/*
 * Reads a coupon requirement from JSON; id and activationRule are required and throw JSONException
 * when missing, the other keys are optional.
 */
package com.jalvefen.smartbip.android.models.couponing;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Requirement.
 */
public class Requirement extends AbstractModel {

    private static final long serialVersionUID = 6578258110903226469L;

    private String id;
    private String activationRule;
    private String[] codes;
    private Double purchaseAmount;
    private String productCategory;

    public void parseJson(final JSONObject json) throws JSONException {
        this.id = json.getString("id");
        this.activationRule = json.getString("activationRule");
        final JSONArray _codes = json.optJSONArray("codes");
        // codes stays null when the array is absent, which differs from a present but empty array
        // giving a zero-length array.
        if (_codes != null) {
            this.codes = new String[_codes.length()];
            for (int i = 0; i < _codes.length(); i++) {
                this.codes[i] = _codes.getString(i);
            }
        }
        // optDouble yields NaN when the key is missing or not numeric, so purchaseAmount is never
        // null after parsing.
        this.purchaseAmount = json.optDouble("purchaseAmount");
        this.productCategory = json.optString("productCategory");
    }
}
