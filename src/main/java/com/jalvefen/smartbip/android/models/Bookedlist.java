/*
 * Models a booked list, with its store and customer data, a list of BookedlistItem entries and a
 * series of progress dates. loadFromJson builds the whole object from JSON, creating one
 * BookedlistItem per element of the "items" array and parsing each date through
 * FormatUtils.parseIso. The State enum assigns each status a position number.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import com.jalvefen.smartbip.android.util.FormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bookedlist extends AbstractModel {

    private static final long serialVersionUID = 6904772106821976521L;

    private String id;
    private String title;
    private State state;
    private String profileId;
    private String areaId;
    private String storeId;
    private String retailerId;
    private String customerEmail;
    private String customerMobile;
    private String notes;
    private String operatorNotes;
    private List<BookedlistItem> items;
    private Date updated;
    private Date created;
    private String storeDescription;

    private Date toBePreparedDate;
    private Date estimatedPickingDate;
    private Date inPreparationDate;
    private Date toBeCollectedDate;
    private Date closedOperationDate;

    public String getId() {
        return id;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<BookedlistItem> items) {
        this.items = items;
    }

    /**
     * Only "id" is mandatory: getString throws JSONException when it is missing. The other strings
     * use optString, which gives "" rather than null for absent keys.
     */
    public void loadFromJson(JSONObject object) throws JSONException {

        id = object.getString("id");
        title = object.optString("title");
        // valueOf needs the exact constant name, such as "IN_PREPARATION". A missing state becomes
        // "" and throws IllegalArgumentException, so loading stops with only id and title set.
        state = State.valueOf(object.optString("state"));

        profileId = object.optString("profileId");
        areaId =  object.optString("areaId");
        storeId =  object.optString("storeId");
        storeDescription = object.optString("storeDescription");
        retailerId = object.optString("retailerId");
        customerEmail = object.optString("customerEmail");
        customerMobile = object.optString("customerMobile");
        notes = object.optString("notes");
        operatorNotes =  object.optString("operatorNotes");

        // A new list is created on each load. It stays empty when "items" is absent or not an
        // array, because optJSONArray then returns null.
        items = new ArrayList<BookedlistItem>();
        final JSONArray jsonItems = object.optJSONArray("items");
        if (jsonItems != null) {
            for (int i = 0; i < jsonItems.length(); ++i) {
                final BookedlistItem item = new BookedlistItem();
                // getJSONObject throws JSONException for a non-object entry. Loading then stops
                // with the items before it already added and with the dates not yet parsed.
                item.loadFromJson(jsonItems.getJSONObject(i));
                items.add(item);
            }
        }

        // Absent dates reach parseIso as "", so how a missing date appears depends on that method.
        toBePreparedDate = FormatUtils.parseIso(object.optString("toBePreparedDate"));
        estimatedPickingDate = FormatUtils.parseIso(object.optString("estimatedPickingDate"));
        inPreparationDate = FormatUtils.parseIso(object.optString("inPreparationDate"));
        toBeCollectedDate = FormatUtils.parseIso(object.optString("toBeCollectedDate"));
        closedOperationDate = FormatUtils.parseIso(object.optString("closedOperationDate"));

        updated = FormatUtils.parseIso(object.optString("updated"));
        created = FormatUtils.parseIso(object.optString("created"));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public State getState() {
        return state;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public Date getToBePreparedDate() {
        return toBePreparedDate;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setStoreDescription(String storeDescription) {
        this.storeDescription = storeDescription;
    }



    public String getNotes() {
        return notes;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<BookedlistItem> getItems() {
        return items;
    }

    public String getOperatorNotes() {
        return operatorNotes;
    }

    public Date getInPreparationDate() {
        return inPreparationDate;
    }

    public Date getToBeCollectedDate() {
        return toBeCollectedDate;
    }

    public Date getClosedOperationDate() {
        return closedOperationDate;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public Date getUpdated() {
        return updated;
    }

    public Date getCreated() {
        return created;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * Two position values are in use: the four states declared first share 0 and the last three
     * share 2. No constant uses 1.
     */
    public enum State {
        TO_BE_COLLECTED(0),
        IN_PREPARATION(0),
        TO_BE_PREPARED(0),
        NEW(0),

        CANCELED(2),
        COLLECTED(2),
        NOT_COLLECTED(2);

        private int position;

        /**
         * The nTab argument is stored as position and read back through getPosition.
         */
        State(int nTab) {
            this.position = nTab;
        }

        public int getPosition() {
            return position;
        }
    }
}
