/*
 * Module contract for showing help from an activity, with the usual module lifecycle.
 */
package com.jalvefen.smartbip.android.e.help;

import android.app.Activity;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

public interface HelpHandler extends ModuleLifecycle {
	public void showHelp(Activity mainActivity);
}
