/*
 * Holds an id, an operation kind (Upsert or Delete), a target type (Smartlist or Favorite) and an
 * updated time. It has no parsing of its own, so each field is filled through its setter after
 * construction.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

public class PendingOperation extends AbstractModel {

	public enum Operation {
		Upsert,
		Delete;
		
	}

	public enum Type {
		Smartlist,
		Favorite;
	}
	
	private static final long serialVersionUID = -1975094391856556876L;
	
	private String id;
	private Operation operation;
	private Type type;
	
	private Date updated;
	
	public String getId() {
		return id;
	}
	
	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public void setType(Type type) {
		this.type = type;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public Date getUpdated() {
		return updated;
	}

	public Operation getOperation() {
		return operation;
	}
}
