/*
 * Holds a start and end date read from a JSON object by parseJson, which Coupon calls for its
 * "validity" member; both getters return null until parseJson has run.
 */
package com.jalvefen.smartbip.android.models;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Validity.
 */
public class Validity extends AbstractModel {

    private static final long serialVersionUID = 3708275176267935529L;

    private Date start;
    private Date end;

    /**
     * Gets start.
     * 
     * @return the start
     */
    public Date getStart() {
        return this.start;
    }

    public void parseJson(final JSONObject json) throws JSONException {
        // Both keys are required: getString throws JSONException if one is missing, and a failure
        // on "start" leaves end unread.
        this.start = FormatUtils.parseDate(json.getString("start"));
        this.end = FormatUtils.parseDate(json.getString("end"));
    }

    /**
     * Gets end.
     * 
     * @return the end
     */
    public Date getEnd() {
        return this.end;
    }
}
