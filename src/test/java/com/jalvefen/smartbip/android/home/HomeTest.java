package com.jalvefen.smartbip.android.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the home behind the licence gate. */
public class HomeTest extends BehindGateTest {

    /** Opens the home as the splash does and waits for the menu rows and the dashboard tiles. */
    static HomeSlidingMenuActivity openHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        HomeSlidingMenuActivity home = (HomeSlidingMenuActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(HomeSlidingMenuActivity.class), next).setup().get();
        waitFor(() -> menuTexts(home).contains("Home") && tiles(home) == 6, 5000);
        return home;
    }

    static List<String> menuTexts(HomeSlidingMenuActivity home) {
        ListView list = (ListView) home.findViewById(ViewIds.menu_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return Screen.texts(list);
    }

    static int tiles(HomeSlidingMenuActivity home) {
        ViewGroup dashboard = (ViewGroup) home.findViewById(ViewIds.house_dashboard_layout);
        int tiles = 0;
        for (int i = 0; i < dashboard.getChildCount(); i++) {
            tiles += ((ViewGroup) dashboard.getChildAt(i)).getChildCount();
        }
        return tiles;
    }

    @Test
    public void theSplashOpensTheHomeWithMenuRowsAndDashboardTiles() throws Exception {
        HomeSlidingMenuActivity home = openHome();

        assertEquals("Ciao Utente", menuTexts(home).get(0));
        assertTrue(menuTexts(home).containsAll(List.of("Negozi", "Volantini", "Impostazioni")));
        assertEquals(2, ((ViewGroup) home.findViewById(ViewIds.house_dashboard_layout)).getChildCount());
    }
}
