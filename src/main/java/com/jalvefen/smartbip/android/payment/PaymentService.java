package com.jalvefen.smartbip.android.payment;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.payment.call.CheckDeviceCall;
import com.jalvefen.smartbip.android.payment.call.PaymentCall;
import com.jalvefen.smartbip.android.payment.call.PaymentCallback;
import com.jalvefen.smartbip.android.presenter.async.PresenterState;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;
import com.jalvefen.smartbip.android.ui.payment.PaymentActivateServicePinActivity;

/**
 * Interfaccia necessaria per la gestione del servizio pagamenti.
 */
public interface PaymentService extends ModuleLifecycle {

	/**
	 * Metodo per la chiamata al webservice per la validazione del codice inserito dall'utente.
	 * @param secureConnector oggetto con la sessione in corso
	 * @param nationalId codice da validare
	 * @param presenterListener listener riferito al chiamante.
	 */
	void processCode  (SecureConnector secureConnector, String nationalId, ResultListener presenterListener);
	
	/**
	 * Metodo per la chiamata al webservice per il completamento del pagamento in corso.
	 * @param shopLane cassa
	 * @param contractId id del contratto.
	 * @param panExpirationDate data scadenza pan.
	 * @param panAlias alias del pan.
	 * @param resultCode codice di ritorno transazione.
	 * @param errorMessage descrizione del codice di ritorno.
	 * @param countdown numero attuale di tentativi.
	 * @param attempts numero massimo di tentativi.
	 * @param presenterListener listener riferito al chiamante.
	 */
	void processResult(Integer shopLane, String contractId, String panExpirationDate, String panAlias, Integer resultCode, String errorMessage, int countdown, int attempts, ResultListener presenterListener);
	
	/**
	 * Metodo per la chiamata al webservice per l'inizializzazione del pagamento in corso.
	 * @param secureConnector oggetto con la sessione in corso
	 * @param shopLane cassa
	 * @param amount importo totale
	 * @param customer cliente
	 * @param countdown numero di tentativi
	 * @param presenterListener listener riferito al chiamante.
	 */
	void processPayment(SecureConnector secureConnector, Integer shopLane, Double amount, int customer, int countdown, ResultListener presenterListener);
	
	/**
	 * Metodo per la verifica sul webservice del device per capirne lo stato.
	 * @param deviceId identificativo univoco del device
	 * @return CheckDeviceCall
	 */
	CheckDeviceCall checkDevice(String deviceId);
	
	/**
	 * Metodo per attivare il servizio di pagamento attraverso l'inserimento del PIN di attivazione.
	 * @param paymentActivateServicePinActivity activity chiamante
	 * @param url indirizzo della chiamata
	 * @param paymentCallback implementazione di PaymentCallback necessaria al servizio
	 * @return PaymentCall
	 */
	PaymentCall activateServicePin(PaymentActivateServicePinActivity paymentActivateServicePinActivity, String url, PaymentCallback paymentCallback);

	/**
	 * Restituisce l'ultimo risultato delle operazioni compiute sull'attivazione del servizio pagamenti.
	 * @return PresenterState
	 */
	PresenterState getLastResult();

	/**
	 * Imposta il flag sull'activation del servizio nel mobile.
	 * @param active true if payment service is active
	 */
	void setActive(boolean active);

	/**
	 * Imposta il contractId.
	 * @param contractId
	 */
	void setContractId(String contractId);

	/**
	 * Inizializza i dati del servizio prima dell'aggiornamento dello stato del device.
	 */
	void start();

	/**
	 * Imposta il Primary Account Number.
	 * @param pan 
	 */
	void setPan(String pan);
}
