/*
 * Model of an issuer's id and name, filled only by parseJson from a JSON object.
 */
package com.jalvefen.smartbip.android.models.couponing;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Issuer.
 */
public class Issuer extends AbstractModel {

    private static final long serialVersionUID = 3708275176267935529L;

    private String id;
    private String name;

    /**
     * Both keys are required.
     */
    public void parseJson(final JSONObject json) throws JSONException {
        // A missing key throws JSONException, so if name is absent, id is already overwritten. A
        // numeric value is turned into its string form.
        this.id = json.getString("id");
        this.name = json.getString("name");
    }

}
