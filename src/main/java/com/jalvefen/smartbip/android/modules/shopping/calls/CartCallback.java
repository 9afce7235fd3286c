package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.StringResourceIds;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Segnala i possibili esiti delle chiamate che compongono lo shopping.
 */
public class CartCallback extends LoggingCallListener {
    private static final String TAG = CartCallback.class.getSimpleName();

    /**
     * Holds a string resource id. 0 means no code has been assigned yet.
     */
    protected int errorCode;
    protected String errorMessage;

    /**
     * Assegna un codice di errore.
     *
     * @param code  Codice di errore
     */
    public void setErrorCode(int code) {
        errorCode = code;
    }

    /**
     * Assegna un messaggio di errore.
     *
     * @param msg   Messaggio di errore
     */
    public void setErrorMessage(String msg) {
        errorMessage = msg;
    }

    /**
     * Articolo non trovato.
     *
     * @param call  Richiesta asincrona
     */
    public void onItemNotFoundError(CartCall call) {
        Logger.logError(TAG, "onItemNotFoundError");
        setErrorCode(StringResourceIds.item_not_found_error);
    }

    /**
     * Articolo da cancellare non presente tra gli acquistati.
     *
     * @param call  Richiesta asincrona
     */
    public void onItemNotShoppedError(CartCall call) {
        Logger.logError(TAG, "onItemNotShoppedError");
        setErrorCode(StringResourceIds.item_not_shopped_error);
    }

    /**
     * Errore di validazione del cliente.
     * @param call      Richiesta asincrona
     * @param msg       Messaggio di errore
     */
    public void onCustomerValidationError(CartCall call, String msg) {
        Logger.logError(TAG, "onCustomerValidationError");
        // Sets only the message. errorCode is unchanged, so onError uses internal_error unless a
        // code was already set.
        setErrorMessage(msg);
    }

    /**
     * Errore di blocco carrello.
     *
     * @param call  Richiesta asincrona
     */
    public void onFreezeError(CartCall call) {
        Logger.logError(TAG, "onFreezeError");
        setErrorCode(StringResourceIds.freeze_error);
    }

    /**
     * Errore di shopping chiuso.
     *
     * @param call  Richiesta asincrona
     */
    public void onShoppingClosedError(CartCall call) {
        Logger.logError(TAG, "onShoppingClosedError");
        setErrorCode(StringResourceIds.shopping_closed_error);
    }

    /**
     * Sacchetto di pesatura già acquistato.
     *
     * @param call  Richiesta asincrona
     */
    public void onAlreadyShoppedWeightingBag(CartCall call) {
        Logger.logError(TAG, "onAlreadyShoppedWeightingBag");
        setErrorCode(StringResourceIds.already_shopped_weighting_bag_item);
    }

    /**
     * Risposta inattesa dal server.
     *
     * @param call  Richiesta asincrona
     */
    @Override
    public void onServerError(AbstractCall call) {
        super.onServerError(call);
        setErrorCode(StringResourceIds.internal_error);
    }

    /**
     * Errore interno.
     *
     * @param call  Richiesta asincrona
     */
    @Override
    public void onInternalError(AbstractCall call) {
        super.onInternalError(call);
        setErrorCode(StringResourceIds.internal_error);
    }

    /**
     * Errore di rete.
     *
     * @param call  Chiamata asincrona
     */
    @Override
    public void onNetworkError(AbstractCall call) {
        super.onNetworkError(call);
        setErrorCode(StringResourceIds.network_error);
    }

    /**
     * Risorsa non trovata.
     *
     * @param call  Chiamata asincrona
     */
    @Override
    public void onResourceNotFound(AbstractCall call) {
        super.onResourceNotFound(call);
        // A missing resource is reported with the network error message.
        setErrorCode(StringResourceIds.network_error);
    }

    /**
     * Errore della chiamata; mantiene il codice di errore già assegnato,
     * altrimenti usa l'errore interno.
     *
     * @param call  Chiamata asincrona
     */
    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        // For example, after onFreezeError the freeze_error code is kept. With no prior code,
        // internal_error is used.
        setErrorCode(errorCode != 0? errorCode : StringResourceIds.internal_error);
    }
}
