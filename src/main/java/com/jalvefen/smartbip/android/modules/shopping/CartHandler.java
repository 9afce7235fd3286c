package com.jalvefen.smartbip.android.modules.shopping;

import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.Customer;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.shopping.basket.BasketState;

import java.util.ArrayList;
import java.util.List;

/**
 * Gestisce la sezione dello shopping.
 */
public interface CartHandler extends ModuleLifecycle {

    /**
     * Apre una sessione.
     *
     * @param listener      Listener
     */
    void openSession(SecureConnector connector, String category, BasketListener listener);

    /**
     * Assegna un listener in ascolto sugli eventi della sessione.
     *
     * @param listener      Listener in ascolto
     */
    void setListener(BasketListener listener);

    /**
     * Assegna l'id operazione di una sessione.
     *
     * @param progressId    Id operazione
     */
    void setProgressId(int progressId);

    /**
     * Assegna un basket alla sessione corrente.
     *
     * @param basket    Carrello
     */
    void setBasket(Basket basket);

    /**
     * Assegna il cliente alla sessione corrente.
     *
     * @param customer      Cliente
     */
    void setCustomer(Customer customer);

    /**
     * Assegna un articolo acquistato.
     *
     * @param item      Articolo acquistato
     */
    void setShoppedItem(ShoppedItem item);

    /**
     * Assegna un articolo acquistato con la relativa quantità.
     *
     * @param totalItem      Quantità
     */
    void setShoppedItem(ShoppedItem item, int totalItem);

    /**
     * Assegna id carrello.
     *
     * @param id    Id carrello
     */
    void setCartId(Integer id);

    /**
     * Assegna tipo di operazione.
     *
     * @param action    tipo di operazione
     */
    void setAction(String action);

    /**
     * Assegna lista prodotti che sono stati scansionati
     *
     * @param list    lista di articoli
     */
    void setShoppedItems(ArrayList<ShoppedItem> list);

    /**
     * Cerca articolo acquistato da barcode.
     *
     * @param barcode           Barcode dell'articolo
     * @return Articolo eventualmente trovato
     */
    ShoppedItem findShoppedItem(String barcode);

    /**
     * @param listener  Listener in ascolto sul carrello
     * @param barcode Barcode dell'articolo
     */
    void checkItem(String barcode, final BasketListener listener);

    /**
     * @param listener              Listener in ascolto sul carrello
     * @param barcode         Barcode dell'articolo da aggiungere al carrello
     */
    void storeItem(String barcode,String barcodeType, int quantity, final BasketListener listener);

    /**
     * @param listener  Listener in ascolto sul carrello
     * @param barcode Barcode dell'articolo da cancellare dal carrello
     */
    void deleteItem(String barcode,String barcodeType,int quantity,final BasketListener listener);

    /**
     * @param listener  Listener in ascolto sul carrello
     * @param barcode Barcode dell'articolo
     */
    void replaceItem(String barcode,String barcodeType,int quantity,final BasketListener listener);

    /**
     * Accedi alle informazioni riguardanti la sessione corrente.
     *
     * @return Stato della sessione
     */
    BasketState getBasket();

    /**
     * Items of the current session. ReviewCall replaces the whole list through setShoppedItems,
     * while StoreItemCall and DeleteItemCall report single changes through setShoppedItem and
     * notifyItemChanged.
     */
    List<ShoppedItem> getShoppedItems();

    /**
     * Svuota la sessione.
     */
    void reset();

    /**
     * Notifica un cambiamento nel carrello.
     *
     * @param item      Articolo
     */
    void notifyItemChanged(ShoppedItem item);

}
