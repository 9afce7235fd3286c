package com.jalvefen.smartbip.android.pay;

import android.app.Activity;
import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.ui.couponing.CouponsActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 15: my coupons, redeeming them at a lane or at the end of shopping, checking in at a lane. */
public class CouponsTest extends PayTest {

    static List<String> texts(Activity activity) {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void theCouponsScreenListsTheCurrentCouponsAndSwitchedTheUsedOnes() throws Exception {
        Activity coupons = fromHome(ViewIds.home_couponing_button, CouponsActivity.class);
        waitFor(() -> texts(coupons).contains("Frutta"), 5000);
        assertTrue(texts(coupons).containsAll(List.of("Caffè", "Pasta", "Frutta")));
        assertFalse(texts(coupons).contains("Latte"));

        View root = coupons.getWindow().getDecorView();
        click(root, StringResourceIds.used_coupons_button);
        waitFor(() -> texts(coupons).contains("Latte"), 5000);
        assertFalse(texts(coupons).contains("Caffè"));
    }
}
