package com.jalvefen.smartbip.android.lists;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.sync.SearchQuery;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.testing.BehindGateTest;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 23: a sync pushes the pending list changes and pulls the lists changed on the server. */
public class SmartlistSyncTest extends BehindGateTest {

    @Test
    public void aSyncPushesThePendingChangesAndPullsTheServersNewerLists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SmartBipApplication.saveCredentials(new CredentialsSerializable("2600000000017", "3331234567"));
        SmartBipApplication.applyCredentials(SmartBipApplication.loadCredentials());
        SmartlistManager manager = AppRegistry.getSession().getSmartlistManager();
        Smartlist list = new Smartlist("Casa");
        manager.addSmartlist(context, list);
        SmartlistItem eggs = new SmartlistItem("x1", new Date());
        eggs.setDescription("Uova");
        eggs.setAmount(6);
        eggs.setListId(list.getId());
        manager.addItem(context, eggs);

        sync(context, manager);
        JSONObject serverList = server.data().getJSONObject("smartlists").getJSONObject("users").getJSONObject("1001")
                .getJSONArray("lists").getJSONObject(1);
        assertEquals("Uova", serverList.getJSONArray("items").getJSONObject(0).getString("description"));
        assertEquals("[Casa, Spesa settimanale]", titles(context));
        assertEquals(0, count(context, "pending_operations"));

        // Another device renames the server's list.
        JSONObject user = server.data().getJSONObject("smartlists").getJSONObject("users").getJSONObject("1001");
        user.getJSONArray("lists").getJSONObject(0).put("title", "Spesa del sabato");
        user.put("listsUpdated", "2030-01-01T00:00:00.000+0000");
        sync(context, manager);
        assertEquals("[Casa, Spesa del sabato]", titles(context));
    }

    private static void sync(Context context, SmartlistManager manager) throws InterruptedException {
        final boolean[] done = new boolean[1];
        SearchQuery query = new SearchQuery() {
            @Override
            public void onQueueFinish(CallQueue queue) {
                done[0] = true;
            }
        };
        new Thread(() -> manager.search(context, query, new LoggingCallListener())).start();
        waitFor(() -> done[0], 5000);
    }

    private static String titles(Context context) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Smartlist list : AppRegistry.getSession().getSmartlistManager().getAllLists(context)) {
            titles.add(list.getTitle());
        }
        return titles.toString();
    }

    static int count(Context context, String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("smartlist.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }
}
