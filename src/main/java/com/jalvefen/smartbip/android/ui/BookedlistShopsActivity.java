/*
 * Screen whose whole content comes from the bookedlist_shops_activity layout, set only after the
 * security check passes.
 */
package com.jalvefen.smartbip.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalvefen.smartbip.android.Layout;

import it.app3.android.libs.security.SecurityGate;

public class BookedlistShopsActivity extends FragmentActivity {
    protected static final String simpleClassName = BookedlistShopsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true result ends onCreate before the layout is set.
        if(SecurityGate.checkSecurity(this))
            return;

        setContentView(Layout.bookedlist_shops_activity);

    }



}
