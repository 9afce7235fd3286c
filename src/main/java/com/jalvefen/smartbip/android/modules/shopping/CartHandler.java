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
     * Riprende la sessione: rilegge il carrello dal server.
     *
     * @param customerId    Hash del dispositivo, per il controllo del pagamento
     * @param listener      Listener
     */
    void restoreShopping(SecureConnector connector, String customerId, BasketListener listener);

    /**
     * Annulla la sessione corrente.
     *
     * @param listener      Listener in ascolto
     */
    void loadBasket(BasketListener listener);

    /**
     * Assegna l'id operazione di una sessione.
     *
     * @param progressId    Id operazione
     */
    void setTotalQuantity(int progressId);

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
     * Assegna la cassa.
     *
     * @param id    Numero della cassa
     */
    void setShopLane(Integer id);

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
     * Apre una nuova sessione con la carta selezionata.
     *
     * @param listener  Listener in ascolto sul carrello
     * @param customerId Hash del dispositivo, per il controllo del pagamento
     */
    void startShopping(String customerId, final BasketListener listener);

    /**
     * @param listener              Listener in ascolto sul carrello
     * @param barcode         Barcode dell'articolo da aggiungere al carrello
     */
    void sendBarcode(String barcode,String barcodeType, int quantity, final BasketListener listener);

    /**
     * @param listener  Listener in ascolto sul carrello
     * @param barcode Barcode dell'articolo da cancellare dal carrello
     */
    void removeBarcode(String barcode,String barcodeType,int quantity,final BasketListener listener);

    /**
     * @param listener  Listener in ascolto sul carrello
     * @param barcode Barcode dell'articolo
     */
    void refresh(String barcode,String barcodeType,int quantity,final BasketListener listener);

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
