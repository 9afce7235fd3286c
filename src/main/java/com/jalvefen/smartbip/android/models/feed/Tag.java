/*
 * Base for the annotations attached to an ActionFeed entry. Subclasses supply a type key and a
 * localized description, and must call super.fillFromJson so that "ref" is read.
 */
package com.jalvefen.smartbip.android.models.feed;

import android.content.Context;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Tag extends AbstractModel {
	private static final long serialVersionUID = -3748923597615490052L;

	private String ref;
	
	public String getRef() {
		return ref;
	}
	
	/**
	 * Subclasses return the same key that ActionFeed used to find the tag's JSON object
	 * ("shopping" or "pay").
	 */
	public abstract String getType();
	
	public abstract String describe(Context ctx);

	public void fillFromJson(JSONObject json) throws JSONException {
		ref = json.getString("ref"); //$NON-NLS-1$
	}
}
