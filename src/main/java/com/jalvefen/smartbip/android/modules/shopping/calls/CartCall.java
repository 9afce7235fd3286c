package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.Customer;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallListener;
import it.app3.android.libs.network.calls.XmlCall;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Richiesta asincrona contro vss che gestisce il carrello dell'utente.
 * Contiene al suo interno i valori principali del carrello e li comunica
 * all'handler del carrello.
 */
public class CartCall extends XmlCall {
    /**
     * Filled from the last parsed response. They stay null until showMessage succeeds.
     */
    protected Basket basket;
    protected String action;
    protected Customer customer;

    /**
     * Field initializers run before the constructor body, which reads the current basket from this
     * handler. A session must therefore exist before any cart call is created.
     */
    protected CartHandler handler = AppRegistry.getSession().getCartHandler();

    public int progressId = 0;

    protected CartCall() {
        // getCallback casts this field to CartCallback, so any listener assigned must be a
        // CartCallback.
        listener = null;

        method = AbstractCall.HttpMethod.Get;
        relativePath = "/smartbip-vss/cart";

        addParam("terminalType", "android");
        addParamIfNotEmpty("storeId",
                SmartBipApplication.getPrimaryClient().getConnectionParameters().getStoreId());
        // Takes the id of the current basket, otherwise the one saved in preferences. An id of 0
        // means no basket, and basketId is then omitted.
        int id;
        if (handler.getBasket().getBasket() != null)
            id = handler.getBasket().getBasket().getId();
        else
            id = SmartBipApplication.getPreferences().getBasketId();
        if (id != 0) {
            addParam("basketId", Long.toString(id));
        }
    }

    /**
     * Assegna un listener alla chiamata.
     *
     * @param listener      Listener
     */
    public void setListener(CartCallback listener) {
        this.listener = listener;
    }

    /**
     * Ricevuti i risultati li comunica all'handler.
     *
     * @return Se ha avuto successo
     */
    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            // Subclasses branch on this root "name" attribute once the base parse returns true.
            action = getAttribute(root, "name", null);

            // A customer and a basket are always created after a successful parse. The handler is
            // updated only when the element is present, so otherwise it keeps its previous values.
            customer = new Customer();
            Element customerEl = (Element) findNode(root, "customer", Node.ELEMENT_NODE);
            if (customerEl != null) {
                customer.fromXml(customerEl);
                handler.setCustomer(customer);
            }

            basket = new Basket();
            Element basketEl = (Element) findNode(root, "basket", Node.ELEMENT_NODE);
            if (basketEl != null) {
                basket.loadFromXml(basketEl);
                handler.setBasket(basket);
            }

            // Defaults to 0 when progrId is absent and is always passed to the handler.
            progressId = getInt(root, "progrId", 0);
            handler.setTotalQuantity(progressId);

            res = true;
        }
        return res;
    }

    @Override
    protected void dismiss() {
    }

    /**
     * Retituisce il carrello comunicato.
     * @return Carrello o <code>null</code>
     */
    public Basket getBasket() {
        return basket;
    }

    /**
     * Restituisce un handler della callback generica, segnalando
     * errori generici o globali.
     *
     * @return Handler di eventi nel caso standard
     */
    public CartCallback getCallback() {
        return (CartCallback) listener;
    }

    /**
     * Aggiunge alla richiesta il progrId corrente, se presente.
     */
    @Override
    protected void buildRequest() {
        int progrId = handler.getBasket().getQuantity();
        if (progrId != 0) {
            addParam("progrId", Integer.toString(progrId));
        }

        super.buildRequest();
    }

    /**
     * Returns the same object as getCallback.
     */
    @Override
    public CallListener getListener() {
        return getCallback();
    }
}
