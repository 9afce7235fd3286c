/*
 * Base holder of an id and a name that subclasses write directly through the protected fields, as
 * Flyer does in fromJson.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

public class Filter extends AbstractModel {

    private static final long serialVersionUID = 71021514489233461L;

    protected String id;
    protected String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
