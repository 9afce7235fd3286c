/*
 * Holds the presenter's mutable result; RequestPresenter writes these package-private fields
 * directly and replaces the whole object in start.
 */
package com.jalvefen.smartbip.android.presenter.async;

public class PresenterState {

	final RequestPresenter presenter;
	boolean loaded;
	String cacheKey, nextToken;

	public PresenterState(RequestPresenter presenter) {
		this.presenter = presenter;
	}

	public boolean isSuccessful() {
		return loaded;
	}

	public String getTransactionId() {
		return cacheKey;
	}

	public String getAmount() {
		return nextToken;
	}

}
