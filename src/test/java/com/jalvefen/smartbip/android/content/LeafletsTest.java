/*
 * Drives the leaflet screens through Robolectric against a local test server. A dashboard tap
 * opens the list, a row tap yields an intent that openReader turns into a running reader activity,
 * and drawnPage reads back which stored file the page-curl view draws. Assertions filter the
 * server's request log by path prefix, so each check counts only what the earlier steps of the
 * same test fetched. openLeaflets needs a favourite shop set first; without one the tile leads to
 * the shop list instead.
 */
package com.jalvefen.smartbip.android.content;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.FlyerDetailActivity;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.FlyerListFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoFragment;
import com.jalvefen.smartbip.android.ui.fragments.ShopsFragment;

import fi.harism.curl.CurlView;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourite shop's leaflets and the page-curl reader. */
public class LeafletsTest extends ContentTest {

    /**
     * Path prefix under the server root. It builds page URLs and also filters the request log,
     * where adding "v" keeps only the page downloads.
     */
    static final String PAGES = "resources/leaflets/";

    static void openLeaflets(HomeSlidingMenuActivity home) throws Exception {
        // Waits up to 5000 ms for the fragment type and one known row text together, so the wait
        // cannot succeed while the list is still empty.
        tap(tile(home, FLYERS));
        waitFor(() -> content(home) instanceof FlyerListFragment && withText(content(home).getView(), "Speciale casa") != null, 5000);
    }

    @Test
    public void withoutAFavouriteShopTheUserIsSentToTheShops() throws Exception {
        HomeSlidingMenuActivity home = home();
        tap(tile(home, FLYERS));
        // Without a favourite shop the tap raises a confirmation, and the content switches to the
        // shops screen only once it is answered.
        confirm();
        assertTrue(content(home) instanceof ShopsFragment);
    }

    @Test
    public void theLeafletsListShowsTheFavouriteShopsLeaflets() throws Exception {
        favourite("101");
        HomeSlidingMenuActivity home = home();
        openLeaflets(home);

        List<String> shown = texts(content(home).getView());
        // The single expected request asks store 101 for at most ten leaflets (l=10); the missing
        // "Mostra altri" shows no further page was offered.
        assertTrue(shown.containsAll(List.of("Volantino di primavera", "Valido dal 01-03-2024 al 31-03-2030", "Speciale casa")));
        assertFalse(shown.contains("Catalogo premi"));
        assertFalse(shown.contains("Mostra altri"));
        assertEquals(List.of("GET /smartbip-portal-api/api/cms/v1/leaflets/store/1/101?l=10 200"), requests("smartbip-portal-api/api/cms/v1/leaflets"));
    }

    @Test
    public void openingALeafletStoresItsPagesAndShowsTheFirstAndASecondOpenReadsTheStore() throws Exception {
        favourite("101");
        HomeSlidingMenuActivity home = home();
        openLeaflets(home);
        tapText(content(home).getView(), "Volantino di primavera");
        // The shadow only records the started activity, so the intent is kept both to build the
        // reader by hand and to route its result back to home later.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;

        // Opening leaflet 501 downloads each of its three pages once, each answered 200.
        FlyerDetailActivity reader = openReader(open);
        // The pages, not the list's covers, which come from the t/ folder.
        assertEquals(List.of("GET /" + PAGES + "v501_1.png 200", "GET /" + PAGES + "v501_2.png 200", "GET /" + PAGES + "v501_3.png 200"),
                requests(PAGES + "v"));
        byte[] firstPage;
        // Fetches page 1 straight from the server so its bytes can be compared with the stored
        // file the curl view draws, proving the stored copy is unchanged.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + PAGES + "v501_1.png").openStream()) {
            firstPage = in.readAllBytes();
        }
        assertArrayEquals(firstPage, Files.readAllBytes(Paths.get(drawnPage(reader))));

        // Clearing the log isolates the second open: no page requests afterwards and the same
        // drawn path mean the pages came from the stored files.
        server.requests().clear();
        FlyerDetailActivity again = openReader(open);
        assertEquals(List.of(), requests(PAGES + "v"));
        assertEquals(drawnPage(reader), drawnPage(again));

        // "Promozioni" selects this leaflet alone as the promotions' filter.
        tapText(again.getWindow().getDecorView(), "Promozioni");
        // The reader closes itself after the tap; receiveResult hands its result code to home with
        // no data intent, as the platform would, and that switches home to the promotions.
        assertTrue(again.isFinishing());
        shadowOf(home).receiveResult(open, shadowOf(again).getResultCode(), null);
        waitFor(() -> content(home) instanceof PromoFragment && withText(content(home).getView(), "Promozioni trovate: 9") != null, 5000);
        // The first promotions request must carry only leaflet 501 as its filter.
        assertTrue(requests("smartbip-portal-api/api/cms/v1/promotions/store").get(0).contains("leaflets=501"));
    }

    static FlyerDetailActivity openReader(Intent open) throws Exception {
        // setup runs the activity through its start-up lifecycle with the given intent; the wait
        // until the downloading text is GONE is the signal that the pages are ready.
        FlyerDetailActivity reader = Robolectric.buildActivity(FlyerDetailActivity.class, open).setup().get();
        waitFor(() -> reader.findViewById(ViewIds.flyer_detail_activity_downloading_textview).getVisibility() == View.GONE, 5000);
        return reader;
    }

    /** The stored file whose bitmap the page-curl view draws. */
    static String drawnPage(FlyerDetailActivity reader) {
        CurlView curl = (CurlView) reader.findViewById(ViewIds.curl);
        // The shadow canvas records a text description of draw calls instead of pixels, so the
        // bitmap only needs the view's size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(curl.getWidth(), curl.getHeight(), Bitmap.Config.ARGB_8888));
        curl.draw(canvas);
        // Takes the path after "Bitmap for file:" up to the first whitespace; the test fails if
        // the view drew no bitmap loaded from a file.
        Matcher file = Pattern.compile("Bitmap for file:(\\S+)").matcher(shadowOf(canvas).getDescription());
        assertTrue(file.find());
        return file.group(1);
    }
}
