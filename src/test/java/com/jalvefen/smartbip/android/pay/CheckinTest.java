/*
 * Checks in at a lane from the check-in button of the NFC home. A valid lane code records one
 * check-in on the server and closes the scanner, while a bad code shows the barcode error and
 * records nothing. The media info provider gives every sound a duration of 50 and no preparation
 * delay, so the scan beep can play under Robolectric.
 */
package com.jalvefen.smartbip.android.pay;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.home.HomeTest;
import com.jalvefen.smartbip.android.scan.ShoppingTest;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.HomeActivity;
import com.jalvefen.smartbip.android.ui.checkin.CheckinStartScannerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checking in at a lane from the check-in button of the NFC device's button home. */
public class CheckinTest extends BehindGateTest {

    @Test
    public void scanningALaneCodeChecksTheUserInAndABadCodeShowsTheError() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        HomeActivity home = HomeTest.signedInNfcHome().get();
        assertTrue(home.findViewById(ViewIds.home_checkin_button).isShown());
        home.findViewById(ViewIds.home_checkin_button).performClick();
        CheckinStartScannerActivity checkin = ShoppingTest.next(home, CheckinStartScannerActivity.class);
        PayTest.scan(checkin, PayTest.laneCode(3));
        PayTest.ok(StringResourceIds.checkin_success);
        assertTrue(checkin.isFinishing());
        // The server keeps check-ins in the pay section; record 0 carries shop "101", the store id
        // the lane code was built with, and the signed-in user's card.
        JSONObject record = PayTest.pay("checkins").getJSONObject(0);
        assertEquals("101", record.getString("shop"));
        assertEquals("2600000000017", record.getString("card"));

        home.findViewById(ViewIds.home_checkin_button).performClick();
        // The same button opens a new scanner activity, since the first one finished after the
        // successful check-in.
        CheckinStartScannerActivity again = ShoppingTest.next(home, CheckinStartScannerActivity.class);
        PayTest.scan(again, "not a code");
        PayTest.ok(StringResourceIds.start_barcode_error);
        // After the error the scanner stays open for another try.
        assertFalse(again.isFinishing());
        // Still one record, so the bad scan added no check-in.
        assertEquals(1, PayTest.pay("checkins").length());
    }
}
