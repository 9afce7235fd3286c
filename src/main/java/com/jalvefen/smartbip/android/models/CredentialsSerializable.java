/*
 * Serializable username and password pair, set only by the two-argument constructor; the
 * no-argument constructor leaves both null, and the class declares no setters.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

public class CredentialsSerializable extends AbstractModel {

    private static final long serialVersionUID = -6791786972399781839L;

    private String username;
	private String password;

	public CredentialsSerializable() {
		super();
	}

	public CredentialsSerializable(String username, String password) {
		super();
		this.username = username;
		this.password = password;
	}

    public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
}
