/*
 * Asks the server whether this device is enabled for payments and copies the answer into the
 * session's payment service. The constructor prepares a GET carrying the device id as the id
 * parameter. showMessage parses the JSON reply, calls start() on the service, then applies the
 * active, pan and panExpiration values in that order.
 */
package com.jalvefen.smartbip.android.payment.call;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.payment.PaymentService;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.AbstractCall.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chiamata al server per verificare lo stato del device.
 */
public class CheckDeviceCall extends AbstractCall {

	/**
	 * TAG.
	 */
	private static final String TAG = CheckDeviceCall.class.getSimpleName();
	
	/**
	 * Costruttore.
	 * @param deviceId id univoco
	 */
	public CheckDeviceCall(String deviceId) {
		super();
		this.method = HttpMethod.Get;
		this.relativePath = "/smartbip-pay/device/check";
		addParam("id", deviceId);
	}

	/**
	 * Messaggio ricevuto.
	 */
	@Override
	public boolean showMessage(String message) {
		
		//No message?
		if (message == null
				|| message.equals("")) {
			// An absent or empty body counts as failure and leaves the payment service untouched.
			return false;
		}

		//Risultato
		boolean result = false;
		
		try {
			
			JSONObject json = new JSONObject(message);
			
			//Aggiorna lo stato del servizio pagamenti
			Logger.debug(TAG, "response checkcall:" + message);
	        PaymentService service = AppRegistry.getSession().getPaymentService();
	        // start() runs before the setters so the service begins from its initialised state. If
	        // a later key is missing, the setters already called keep their values and the method
	        // returns false.
	        service.start();
	        service.setActive(json.getBoolean("active"));
	        service.setPan(json.getString("pan"));
	        service.setContractId(json.getString("panExpiration"));

			result = true;				

		} catch (JSONException e) {

			//Errore nel parsing
			Logger.error(TAG, e);
		}

		return result;
	}

	@Override
	protected void dismiss() {
	}
}
