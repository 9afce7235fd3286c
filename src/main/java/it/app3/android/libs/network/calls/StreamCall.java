/*
 * Base for calls whose response body goes as a stream to parseStream instead of as text;
 * showMessage always returns false here. execute notifies the start, builds the request, runs
 * execute2 and reports the result.
 */
package it.app3.android.libs.network.calls;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.entity.BufferedHttpEntity;

public abstract class StreamCall extends AbstractCall {
	private static final String TAG = StreamCall.class.getSimpleName();
	
	protected InputStream stream = null;
	
	public abstract boolean parseStream(final InputStream stream);
	
	@Override
	public boolean showMessage(final String content) {
		return false;
	}
	
	protected boolean execute2() {
		boolean success = false;
		
		Logger.debug(TAG, "execute call");
		this.response = this.client.execute(this);
		
		if (this.response == null) {
			Logger.warn(TAG, "httpResponse was empty");
		} else {
			// A 404 returns false with neither dispatchStatusErrors nor parsing. Every other
			// status, error codes included, passes through dispatchStatusErrors and then
			// parseStream.
			if (this.response.getStatusLine().getStatusCode() == 404) {
				Logger.warn(TAG, "not found");
			} else {
				dispatchStatusErrors();
				
				Logger.debug(TAG, "parse response");
				success = parseStream(readEntity());
			}
		}
		
		return success;
	}
	
	protected InputStream readEntity() {
		try {
			final HttpEntity entity = this.response.getEntity();
			// BufferedHttpEntity reads the whole body into memory before parseStream sees it. On
			// failure a notifier is posted and the stream field is returned as it stands: null
			// unless an earlier read set it.
			final BufferedHttpEntity buffer = new BufferedHttpEntity(entity);
			this.stream = buffer.getContent();
		} catch (ParseException e) {
			this.post(new ParseErrorNotifier(this));
			Logger.logException(TAG, e);
		} catch (IOException e) {
			this.post(new IoErrorNotifier(this));
			Logger.logException(TAG, e);
		}

		return stream;
	}
	
	@Override
	protected boolean execute() {
		this.notifyStart();

		Logger.debug(TAG, "prepare request");
		this.buildRequest();

		boolean success = this.execute2();
		
		notifyResult(success);

		return success;
	}
}
