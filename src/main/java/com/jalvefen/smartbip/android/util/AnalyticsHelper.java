/*
 * Sends screen views and events through the application's shared Google Analytics tracker.
 * sendScreenView sets the screen name on that tracker, so the name also applies to hits sent
 * afterwards until it is changed.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;

public class AnalyticsHelper {
	public static void sendScreenView(Context ctx, String screenName) {
		com.google.android.gms.analytics.Tracker tracker = SmartBipApplication.getAnalyticsTracker();
		tracker.setScreenName(screenName);
		tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
	}
	
	public static void sendEvent(Context context, String category, String action) {
		SmartBipApplication.getAnalyticsTracker().send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
	}
}
