package com.jalvefen.smartbip.android.payment.call;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

/**
 * Gestisce la chiamata in POST al server con ritorno json.
 */
public abstract class JsonPostCall extends JsonResponseCall {

	/**
	 * Tag.
	 */
	private static final String TAG10 = JsonPostCall.class.getSimpleName();

	/**
	 * Contenuto con il body JSON.
	 */
	protected String body;

	/**
	 * Costruttore.
	 */
	public JsonPostCall() {
		// Post makes the base class build an HttpPost, which buildRequest() casts; subclasses must
		// set body before the request is built.
		this.listener = null;
		this.method = HttpMethod.Post;
	}
	
	/**
	 * Messaggio ricevuto.
	 */
	@Override
	public boolean showMessage(String message) {

		boolean result = super.showMessage(message);
		
		return result;
	}
	
	/**
	 * Imposta header e body JSON della richiesta.
	 */
	@Override
	protected void buildRequest() {
		super.buildRequest();
		// This cast holds only while method stays Post as set in the constructor.
		HttpPost f = (HttpPost) request;
		f.setHeader("Content-Type", "application/json");
		try {
			Logger.debug(TAG10, "POST string body " + body);
			// UTF-8 is given explicitly so non-ASCII text in body keeps its encoding.
			f.setEntity(new StringEntity(body, "UTF-8"));
		} catch (UnsupportedCharsetException e) {
		}
	}
}
