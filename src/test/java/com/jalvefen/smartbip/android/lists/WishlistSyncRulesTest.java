/*
 * Checks that a wish list created and deleted locally before any sync is never sent to the server,
 * while its sibling list and that list's item are. Items are saved into whichever list is current,
 * so the order of setCurrentWishlist and saveItem calls decides where each item ends up. The sync
 * runs on its own thread, and the test polls a flag set by the listener's onLoaded before reading
 * the server's data.
 */
package com.jalvefen.smartbip.android.lists;

import android.content.Context;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

import it.app3.android.libs.network.CallQueue;

import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The rules the wish-list sync rests on. */
public class WishlistSyncRulesTest extends BehindGateTest {

    @Test
    public void aListCreatedAndDeletedBeforeASyncNeverReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        // The service comes from the session that holds the credentials applied just above.
        WishlistService wishlists = AppRegistry.getSession().getWishlistService();
        // Random UUIDs give each list its own internal id; no server id is passed yet.
        Wishlist kept = new Wishlist(UUID.randomUUID().toString(), null, "Casa", new Date());
        Wishlist dropped = new Wishlist(UUID.randomUUID().toString(), null, "Ufficio", new Date());
        wishlists.saveWishlist(context, kept);
        wishlists.saveWishlist(context, dropped);
        // saveItem stores into the current list, so each setCurrentWishlist picks where the next
        // item goes: "latte" into "Casa", "caffè" into "Ufficio".
        wishlists.setCurrentWishlist(kept);
        wishlists.saveItem(context, generic("latte"));
        wishlists.setCurrentWishlist(dropped);
        wishlists.saveItem(context, generic("caffè"));
        // Deletes "Ufficio", which is still current here, before any sync has sent it.
        wishlists.deleteWishlist(context, wishlists.getCurrentWishlist(context));
        wishlists.getCurrentWishlist(context);

        // A one-element array lets the anonymous listener set a flag the test can read, since
        // captured locals must be effectively final.
        final boolean[] loaded = new boolean[1];
        WishlistListener listener = new WishlistListener() {
            @Override
            public void onLoaded(CallQueue queue) {
                loaded[0] = true;
            }
        };
        // Syncs against shop 101 on a new thread, leaving the test thread free to poll the flag
        // for up to 5000 ms.
        new Thread(() -> wishlists.syncWishlists(context, "101", null, listener)).start();
        waitFor(() -> loaded[0], 5000);

        org.json.JSONArray onServer = server.data().getJSONObject("wishlists").getJSONObject("users").getJSONArray("1001");
        // Only "Casa" reaches the server; the list that was created and deleted offline sends
        // nothing, and its item goes nowhere.
        assertEquals(1, onServer.length());
        assertEquals("Casa", onServer.getJSONObject(0).getString("nome_lista"));
        assertEquals("latte", onServer.getJSONObject(0).getJSONArray("prodotti_generici").getJSONObject(0).getString("nome_prodotto_generico"));
    }

    /**
     * Each generic item needs its own internal id; only the id and the name are set here.
     */
    private static WishlistGenericItem generic(String name) {
        WishlistGenericItem item = new WishlistGenericItem();
        item.setInternalId(UUID.randomUUID().toString());
        item.setName(name);
        return item;
    }
}
