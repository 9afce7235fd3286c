/*
 * Drives the shop screens with Robolectric: the list fetched from the stores endpoint and kept in
 * a database, the region, province and city pickers, the distance sort fed by a simulated GPS fix,
 * the map markers with clustering, and a shop's detail with favourite and navigation. rows reads
 * the visible list rows back as their address lines, so assertions check order and content.
 * openShops waits for the dashboard first, and helpers idle the main looper or wait with a
 * timeout, because the app posts its work. A test that changes the server's shop data restores it
 * in a finally block.
 */
package com.jalvefen.smartbip.android.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.ShopDetailFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShopsFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop list, its filters, the map and a shop's detail. */
public class ShopsTest extends ContentTest {

    /**
     * STORES is the path in request-log form, so expected entries read like STORES + "?l=2000
     * 200".
     */
    static final String STORES_PATH = "smartbip-portal-api/api/stores/v1/stores", STORES = "GET /" + STORES_PATH;

    /** Opens Shops from the dashboard and waits for the list to show that many shops. */
    static void openShops(HomeSlidingMenuActivity home, int shops) throws Exception {
        // After onBackPressed the tile is only usable once the dashboard is shown again.
        dashboardShown(home);
        tap(tile(home, SHOPS));
        // Requiring the exact count keeps a list from an earlier open, with a different number of
        // shops, from satisfying the wait.
        waitFor(() -> content(home) instanceof ShopsFragment && rows(home).size() == shops, 5000);
    }

    /** The address lines of the shop rows, top to bottom. */
    static List<String> rows(HomeSlidingMenuActivity home) {
        ListView list = (ListView) home.findViewById(ViewIds.shops_listview);
        List<String> rows = new ArrayList<>();
        texts(list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(ViewIds.shop_row_name_textview);
            if (name != null) {
                // Each name text must have at least two lines; the second is the address, so
                // "name\n20123 - Milano (MI)" gives "20123 - Milano (MI)".
                rows.add(name.getText().toString().split("\n")[1]);
            }
        }
        return rows;
    }

    static void locateAt(HomeSlidingMenuActivity home, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, and simulateLocation hands it to the location
        // listeners registered with the shadow manager.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Listener work posted to the main thread runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the header's picker and chooses the row with that text. */
    static void pick(HomeSlidingMenuActivity home, int field, String choice) {
        // The header field opens an AlertDialog whose list items are compared with equals, so they
        // must be strings equal to the shown text.
        tap(home.findViewById(field));
        ListView items = ((AlertDialog) Screen.dialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (choice.equals(items.getItemAtPosition(i))) {
                // Clicks the first match only and idles the looper so the choice is applied before
                // the caller taps search.
                shadowOf(items).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    @Test
    public void openingShopsStoresTheListAndASecondOpenWithTheSameEtagKeepsIt() throws Exception {
        HomeSlidingMenuActivity home = home();
        openShops(home, 5);
        // The database file shows the fetched list was stored, not only shown.
        assertTrue(home.getDatabasePath("shops2.db").exists());
        assertEquals(5, AppRegistry.getSession().getShopService().getShops().size());

        home.onBackPressed();
        openShops(home, 5);
        // The second open repeats the same request; the 304 answer keeps the stored list, and five
        // rows still show.
        assertEquals(List.of(STORES + "?l=2000 200", STORES + "?l=2000 304"), requests(STORES_PATH));

        JSONArray shops = server.data().getJSONArray("shops");
        // Removing the fifth shop changes the data, so the third request gets a full 200 answer
        // and four shops are stored.
        JSONObject napoli = (JSONObject) shops.remove(4);
        try {
            home.onBackPressed();
            openShops(home, 4);
            assertEquals(STORES + "?l=2000 200", requests(STORES_PATH).get(2));
            assertEquals(4, AppRegistry.getSession().getShopService().getShops().size());
        } finally {
            // put appends, and the removed shop was last (index 4 of 5), so the original order
            // comes back for later tests.
            shops.put(napoli);
        }
    }

    @Test
    public void filteringByProvinceAndCityAndByDistanceListsTheRightShops() throws Exception {
        HomeSlidingMenuActivity home = home();
        openShops(home, 5);
        // The fix is used later by the distance sort, which puts the Roma shop first.
        locateAt(home, 41.90, 12.50);

        tap(home.findViewById(ViewIds.shops_header_search_filter_imagebutton));
        pick(home, ViewIds.shops_header_state_textview, "Lombardia");
        pick(home, ViewIds.shops_header_county_textview, "Milano");
        pick(home, ViewIds.shops_header_city_textview, "Sesto San Giovanni");
        tap(home.findViewById(ViewIds.shops_header_search_button));
        assertEquals(List.of("20099 - Sesto San Giovanni (MI)"), rows(home));

        // "Tutti i comuni" widens the search back to the whole province, giving both Milano shops.
        pick(home, ViewIds.shops_header_city_textview, "Tutti i comuni");
        tap(home.findViewById(ViewIds.shops_header_search_button));
        assertEquals(List.of("20123 - Milano (MI)", "20099 - Sesto San Giovanni (MI)"), rows(home));

        tap(home.findViewById(ViewIds.shops_header_position_filter_imagebutton));
        // The position button lists all five shops nearest first from the simulated fix, without
        // the province filter, and one row shows "3.4 km".
        assertEquals(List.of("00192 - Roma (RM)", "80134 - Napoli (NA)", "20123 - Milano (MI)", "20099 - Sesto San Giovanni (MI)",
                "10143 - Torino (TO)"), rows(home));
        assertTrue(texts(home.findViewById(ViewIds.shops_listview)).contains("3.4 km"));
    }

    @Test
    public void theMapGetsOneMarkerPerShopAndATappedMarkerOpensItsShop() throws Exception {
        HomeSlidingMenuActivity home = home();
        openShops(home, 5);
        locateAt(home, 45.4642, 9.19);
        tap(home.findViewById(ViewIds.shops_header_map_imagebutton));
        SupportMapFragment mapFragment = (SupportMapFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.map_container_layout);
        // At the first zoom five markers are three shops, one cluster for the two Milan shops and
        // the position marker: 3 + 1 + 1 = 5.
        waitFor(() -> mapFragment.getMap() != null && mapFragment.getMap().getMarkers().size() == 5, 5000);
        GoogleMap map = mapFragment.getMap();

        // At the whole-Italy zoom the two Milan shops share one cluster marker; tapping it zooms in.
        Marker cluster = markers(map, null).get(0);
        assertEquals(List.of("103", "104", "105", "La tua posizione"), titles(map));
        map.clickMarker(cluster);
        // Tapping the cluster sets the camera zoom to exactly 6 (delta 0).
        assertEquals(6, map.getCameraPosition().zoom, 0);

        tap(home.findViewById(ViewIds.shop_map_current_position_imageview));
        // Centring on the simulated fix splits the cluster, so five shop titles plus the position
        // marker give six.
        waitFor(() -> titles(map).size() == 6, 5000);
        assertEquals(List.of("101", "102", "103", "104", "105", "La tua posizione"), titles(map));

        Marker sesto = markers(map, "102").get(0);
        map.clickMarker(sesto);
        // A tap on the marker shows its info window, and a tap on that window opens shop 102's
        // detail.
        map.clickInfoWindow(sesto);
        waitFor(() -> content(home) instanceof ShopDetailFragment, 5000);
        assertTrue(texts(content(home).getView()).contains("SmartBip Sesto (MI)"));
    }

    static List<Marker> markers(GoogleMap map, String title) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // A null title matches only untitled markers, so cluster markers can be found without
            // calling equals on null.
            if (title == null ? marker.getTitle() == null : title.equals(marker.getTitle())) {
                found.add(marker);
            }
        }
        return found;
    }

    static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle() != null) {
                titles.add(marker.getTitle());
            }
        }
        // Natural string order makes the result independent of marker order; "La tua posizione"
        // sorts after the numeric ids.
        titles.sort(null);
        return titles;
    }

    @Test
    public void aShopsDetailComesFromTheServerAndCanBeMadeFavouriteAndNavigatedTo() throws Exception {
        HomeSlidingMenuActivity home = home();
        Bundle arguments = new Bundle();
        arguments.putString("ExtraIdShopString", "104");
        // The same factory call the app uses builds the detail fragment from the id extra.
        home.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShopDetailFragment, arguments), 2);
        waitFor(() -> content(home).getView() != null && texts(content(home).getView()).contains("SmartBip Roma Prati (RM)"), 5000);
        // The detail makes one request for shop 104 by id.
        assertEquals(List.of(STORES + "/104 200"), requests(STORES_PATH));

        tap(home.findViewById(ViewIds.shop_detail_favorite_layout));
        // Making a shop favourite needs a confirmation before the favourite is saved and
        // "PREFERITO" is shown.
        confirm();
        assertEquals("104", SmartBipApplication.loadFavoriteShop().getId());
        assertTrue(texts(content(home).getView()).contains("PREFERITO"));

        tap(home.findViewById(ViewIds.shop_detail_map_textview));
        confirm();
        // After the confirmation the map link starts an ACTION_VIEW intent whose data carries shop
        // 104's coordinates as the driving destination.
        Intent navigate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("http://maps.google.com/maps?daddr=41.9073,12.4597&dirflg=d", navigate.getDataString());

        // The same bundle is reused with an id the server does not know, and the test waits for
        // the network error alert.
        arguments.putString("ExtraIdShopString", "999");
        home.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShopDetailFragment, arguments), 2);
        String networkError = home.getString(StringResourceIds.network_error);
        waitFor(() -> networkError.equals(Screen.alertMessage()), 5000);
    }

    @Test
    public void aShopsDetailFromTheMenuShowsItsLogoAndItsEMail() throws Exception {
        HomeSlidingMenuActivity home = HomeTest.openHome();
        HomeTest.clickMenuRow(home, "Negozi");
        waitFor(() -> content(home) instanceof ShopsFragment && rows(home).size() == 5, 5000);
        ListView list = (ListView) home.findViewById(ViewIds.shops_listview);
        // The Milano row is found among the visible children and clicked at its adapter position,
        // first visible position plus child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(ViewIds.shop_row_name_textview);
            if (name != null && name.getText().toString().contains("20123 - Milano")) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        waitFor(() -> content(home) instanceof ShopDetailFragment, 5000);

        View detail = content(home).getView();
        assertTrue(texts(detail).containsAll(List.of("SmartBip Milano Centro (MI)", "Email: milano.centro@example.com")));
        ImageView logo = (ImageView) detail.findViewById(ViewIds.shop_detail_logo_category);
        // The shadow records which resource id created the drawable, so the test checks which logo
        // was chosen rather than its pixels.
        assertEquals("logo_sisa", home.getResources().getResourceEntryName(shadowOf(logo.getDrawable()).getCreatedFromResId()));
    }
}
