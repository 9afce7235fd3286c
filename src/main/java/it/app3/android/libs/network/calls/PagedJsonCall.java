/*
 * Call for a paged list that sends query, offset and limit as the parameters q, o and l. It reads
 * back an object with offset, total, pageSize and a data array.
 */
package it.app3.android.libs.network.calls;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PagedJsonCall extends AbstractCall {
	private static final String TAG = PagedJsonCall.class.getSimpleName();

	protected JSONArray data;
	protected int total;
	private int offset;
	private int pageSize;

	public PagedJsonCall() {
		super();
	}

	/**
	 * A null offset or limit leaves that parameter out; for example ("x", 20, null) sends q=x and
	 * o=20 only.
	 */
	public PagedJsonCall(final String query, final Integer offset, final Integer limit) {
		this.addParamIfNotEmpty("q", query);

		if (offset != null) {
			this.addParam("o", String.valueOf(offset));
		}
		
		if (limit != null) {
			this.addParam("l", String.valueOf(limit));
		}	
	}

	@Override
	public boolean showMessage(final String text) {
		boolean success = false;

		if (text == null) {
			this.post(new NullPagedJsonNotifier(this));
		} else {
			// Fields are set in this order, so if "total" is missing, offset already holds the new
			// value while total and pageSize keep the old ones. Any parse error still returns
			// true, with data emptied.
			try {
				final JSONObject jsonObject = new JSONObject(text);
				offset = jsonObject.getInt("offset");
				total = jsonObject.getInt("total");
				pageSize = jsonObject.getInt("pageSize");
				data = jsonObject.getJSONArray("data");
			} catch (Exception e) {
				try {
					data = new JSONArray();
				} catch (Exception ex) {
					Logger.logException(TAG, ex);
					return success;
				}
			}

			success = true;
		}

		return success;
	}

	public int getOffset() {
		return this.offset;
	}

	public int getTotal() {
		return this.total;
	}

	public int getPageSize() {
		return this.pageSize;
	}
}
