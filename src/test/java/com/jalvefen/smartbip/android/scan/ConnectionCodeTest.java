/*
 * Checks how the primary SecureConnector reads connection codes in their protobuf, JSON and plain
 * forms, each built by CartEndpoints to point at the test server. Every case goes through the
 * private connect helper, which turns the callback into one string, so every assertion compares
 * either "ok" or a shown error text. The first test runs its steps in order on one shared
 * connector: each later assertion reads the host, port or store that the previous connection left
 * behind. Only the code that carries a shop lane passes the lane check.
 */
package com.jalvefen.smartbip.android.scan;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Connection;
import com.jalvefen.smartbip.android.ConnectionCallback;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.server.CartEndpoints;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The connection codes a shop or lane hands out, as SecureConnector reads and checks them. */
public class ConnectionCodeTest extends BehindGateTest {

    /** Connects with the code, the lane check on or off; "ok" or the error shown. */
    private static String connect(String code, boolean laneCheck) {
        // A one-slot array lets the anonymous callback write a result that the method can return.
        // The helper returns null if neither callback has run by the time connect returns.
        String[] outcome = new String[1];
        ConnectionCallback callback = new ConnectionCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onError(String reason) {
                outcome[0] = reason;
            }
        };
        SecureConnector connector = SmartBipApplication.getPrimaryClient();
        // The flag picks connect, which applies the lane check, or connectSkipWifi, which the
        // helper uses as the path without it.
        if (laneCheck) {
            connector.connect(RuntimeEnvironment.getApplication(), code, callback);
        } else {
            connector.connectSkipWifi(RuntimeEnvironment.getApplication(), code, callback);
        }
        return outcome[0];
    }

    @Test
    public void theProtobufJsonAndPlainFormsPointThePrimaryClientAtTheServerAndOnlyALaneCodePassesTheLaneCheck() throws Exception {
        SecureConnector connector = SmartBipApplication.getPrimaryClient();
        byte[] lane = Connection.QRCode.newBuilder().setStoreId("101").setStoreName("SmartBip Milano Centro").setShopLane(3)
                .setHostName("127.0.0.1").setHostPort(server.port()).build().toByteArray();
        assertEquals("ok", connect(CartEndpoints.connectionCode(lane), true));
        // The lane code's shop lane 3 comes back as the id of the basket held by the session's
        // cart handler.
        assertEquals(Integer.valueOf(3), AppRegistry.getSession().getCartHandler().getBasket().getId());
        assertEquals("127.0.0.1:" + server.port(), connector.getHost() + ":" + connector.getPort());

        // The JSON form points one port above the server's, so the port assertion below shows that
        // this code, not the earlier lane code, set the connector.
        String json = "{\"v\":1,\"srv\":{\"host\":{\"pre\":\"http\",\"addr\":\"127.0.0.1\",\"port\":" + (server.port() + 1) + ",\"v\":1}},"
                + "\"cli\":{\"and-v\":0,\"ios-v\":0},\"store\":{\"id\":\"101\",\"usr\":\"SmartBip Milano Centro\",\"grp\":\"1\"}}";
        assertEquals("ok", connect(CartEndpoints.connectionCode(json.getBytes(StandardCharsets.UTF_8)), false));
        assertEquals(server.port() + 1, connector.getPort());

        String shop = CartEndpoints.directCode("101", "SmartBip Milano Centro", "127.0.0.1", server.port());
        assertEquals("ok", connect(shop, false));
        assertEquals("101", connector.getConnectionParameters().getStoreId());
        // The accepted plain shop code is also the one the preferences keep as the saved
        // connection code.
        assertEquals(shop, SmartBipApplication.getPreferences().getConnectionCode());
        String badCode = RuntimeEnvironment.getApplication().getString(StringResourceIds.start_barcode_error);
        // The same shop code that passed without the check is refused with the start error once
        // the lane check is on, because it carries no shop lane. A string that is no connection
        // code gets the same error.
        assertEquals(badCode, connect(shop, true));
        assertEquals(badCode, connect("bm90IGEgY29kZQ==", false));
    }

    @Test
    public void anSshTunnelCodeFailsWithTheNetworkError() throws Exception {
        // The tunnel form is space-separated text wrapped by connectionCode. Connecting with it
        // ends in the network error, not in the start error that an unreadable code gets.
        String ssh = CartEndpoints.connectionCode("S charlie secret 127.0.0.1 101 SmartBip_Milano_Centro 10.0.0.1 80".getBytes(StandardCharsets.UTF_8));

        assertEquals(RuntimeEnvironment.getApplication().getString(StringResourceIds.network_error), connect(ssh, false));
    }
}
