package com.jalvefen.smartbip.android.models.couponing;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Artwork.
 */
public class Artwork extends AbstractModel {

    private static final long serialVersionUID = 3708275176267935529L;
    private String resource;
    private String name;

    /**
     * Gets resource.
     * 
     * @return the resource
     */
    public String getResource() {
        return this.resource;
    }

    /**
     * Sets resource.
     * 
     * @param resource
     *            the resource
     */
    public void setResource(final String resource) {
        this.resource = resource;
    }

    /**
     * Both keys are required. The name is what Coupon uses to pick the "icon" or "image" artwork,
     * compared case-insensitively.
     */
    public void parseJson(final JSONObject json) throws JSONException {
        this.resource = json.getString("resource");
        this.name = json.getString("name");
    }

    /**
     * Gets name.
     * 
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets name.
     * 
     * @param name
     *            the name
     */
    public void setName(final String name) {
        this.name = name;
    }

}
