/*
 * Parses a loyalty record for one retailer from JSON and keeps the points as text. The id and
 * retailerId keys are required.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Loyalty extends AbstractModel {

    private static final long serialVersionUID = -3600820551490635585L;

    private String id;
    private String retailerId;
    private String points;

    public String getPoints() {
        return points;
    }

    public void fromJson(JSONObject j) throws JSONException {
        id = j.getString("id");
        retailerId = j.getString("retailerId");
        points = j.optString("points");

        // optString returns a JSON null as the text null, so both that text and a null become an
        // empty string, and getPoints never returns either.
        if (points == null || points.equals("null")) {
            points = "";
        }
    }

    @Override
    public String toString() {
        return "Loyalty [id=" + id + ", retailerId=" + retailerId + ", points="
                + points + "]";
    }
}
