/*
 * Holds a search string on a call-queue listener, so one object carries both the query and the
 * callbacks.
 */
package com.jalvefen.smartbip.android.sync;

import it.app3.android.libs.network.CallQueueListener;

public class SearchQuery extends CallQueueListener {

	private String query;

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}


}
