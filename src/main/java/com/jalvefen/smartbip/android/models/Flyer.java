/*
 * Parses a flyer from JSON into the inherited id and name, plus a retailer, category, cover image,
 * validity and an ordered list of image strings.
 */
package com.jalvefen.smartbip.android.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Flyer extends Filter {

    private static final long serialVersionUID = 6024632759071831862L;

    private String retailerId;
    private String category;
    private Validity validity;
    private String imageCover;
    private List<String> images;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Throws JSONException when id, validity or images is missing. The name comes from the "title"
     * key, and the other strings default to empty.
     */
    public void fromJson(JSONObject j) throws JSONException {
        id = j.getString("id");
        retailerId = j.optString("retailerId");
        name = j.optString("title");
        category = j.optString("category");
        imageCover = j.optString("imageCover");

        validity = new Validity();
        validity.parseJson(j.getJSONObject("validity"));

        images = new ArrayList<String>();
        JSONArray i = j.getJSONArray("images");
        // Copies entries in array order, so an array of three strings gives a list of three.
        for(int a=0;a<i.length();a++){
            images.add(i.getString(a));
        }
    }

    public String getCategory() {
        return category;
    }

    public Validity getValidity() {
        return validity;
    }

    public List<String> getImages() {
        return images;
    }
}
