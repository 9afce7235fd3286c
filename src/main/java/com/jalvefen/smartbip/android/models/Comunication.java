/*
 * Holds one communication parsed from JSON by fromJson, and the getters return null until it runs.
 * A missing id throws JSONException, while missing text fields become empty strings. The validity
 * object is always created, and it is filled only when the JSON has a validity key.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Comunication extends AbstractModel {

    private static final long serialVersionUID = 2691588925590036509L;

    private String id, title, subtitle, description;
    private String image;

    private Validity validity;

    public String getTitle() {
        return title;
    }

    public void fromJson(JSONObject j) throws JSONException {
        id = j.getString("id");
        title = j.optString("title");
        subtitle = j.optString("subtitle");
        image = j.optString("image");
        // The description text is read from the "body" key.
        description = j.optString("body");

        validity = new Validity();
        if (j.has("validity")) {
            validity.parseJson(j.getJSONObject("validity"));
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

}
