package com.jalvefen.smartbip.android.util;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;

/**
 * Both helpers use the single application-wide tracker. Their Context arguments are unused.
 */
public class AnalyticsHelper {
	public static void sendScreenView(Context ctx, String screenName) {
		com.google.android.gms.analytics.l tracker = SmartBipApplication.getAnalyticsTracker();
		tracker.a(screenName);
		tracker.a(new com.google.android.gms.analytics.f().a());
	}
	
	public static void sendEvent(Context context, String category, String action) {
		SmartBipApplication.getAnalyticsTracker().a(new com.google.android.gms.analytics.g().a(category).b(action).a());
	}
}
