/*
 * Wraps a list of models of any AbstractModel subtype. The list starts empty, and setItems stores
 * the given reference as is, so it can be null afterwards.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

public class MultipleModel extends AbstractModel {

    private static final long serialVersionUID = 6459837918222110667L;

    private List<? extends AbstractModel> items = new ArrayList<AbstractModel>();

    public List<? extends AbstractModel> getItems() {
        return items;
    }

    public void setItems(List<? extends AbstractModel> items) {
        this.items = items;
    }
}
