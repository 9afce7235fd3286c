package com.jalvefen.smartbip.android.presenter.async;

/**
 * Fields are package-private and written directly by RequestPresenter. start() replaces the whole
 * instance rather than resetting it.
 */
public class PresenterState {

	final RequestPresenter presenter;
	boolean loaded;
	String cacheKey, nextToken;

	public PresenterState(RequestPresenter presenter) {
		this.presenter = presenter;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public String getNextToken() {
		return nextToken;
	}

}
