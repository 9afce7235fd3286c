/*
 * Serialises a user profile into a JSONObject with snake_case keys and adds a large-picture
 * address built from the id.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphUser extends AbstractModel {

    private static final long serialVersionUID = -6369307255651018221L;

    private String id;
    private String firstname;
    private String lastname;
    private String gender;
    private String birthday;
    private String email;
    private String image;

    public String getId() {
        return id;
    }


    /**
     * A put with a null value leaves that key out of the object. A JSONException stops the
     * remaining puts, and the object filled so far is returned. With a null id, the picture
     * address contains the text null.
     */
    public JSONObject toJson() {
        JSONObject j = new JSONObject();

        try {
            j.put("email", email);
            j.put("birthday", birthday);
            j.put("first_name",firstname);
            j.put("gender",gender);
            j.put("id", id);
            j.put("last_name", lastname);

            j.put("pic_big", "http://graph.facebook.com/"+id+"/picture?type=large");

        } catch (JSONException e) {}

        return j;
    }
}
