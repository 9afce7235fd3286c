/*
 * Parses an interest from JSON. The id, name and enabled keys are required and throw JSONException
 * when absent, while assigned defaults to false.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Interest extends AbstractModel {

    private static final long serialVersionUID = 5629734393370102837L;

    private String id;
    private String name;
    private boolean enabled;
    private boolean assigned;

    public void fromJson(JSONObject j) throws JSONException {

        id = j.getString("id");
        name = j.getString("name");
        // Only the integer 1 counts as true, so 0 and 2 both give false.
        enabled = 1 == j.getInt("enabled");
        assigned = 1 == j.optInt("assigned", 0);
    }
}
