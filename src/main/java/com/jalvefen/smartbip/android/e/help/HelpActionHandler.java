/*
 * Shows the app's help page by reading the HTML help resource and displaying it in a dialog titled
 * with the help string and a close button. If the resource cannot be read, no dialog appears. The
 * module needs no setup and always reports itself as enabled.
 */
package com.jalvefen.smartbip.android.e.help;

import android.app.Activity;
import android.content.Context;

import com.jalvefen.smartbip.android.Raw;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.utils.ResourceReader;

public class HelpActionHandler implements HelpHandler {

	@Override
	public void showHelp(Activity activity) {
		String title = activity.getString(StringResourceIds.help);
		String ok = activity.getString(StringResourceIds.close);
		String html = ResourceReader.readText(activity.getResources(),
				Raw.help);
		if (html != null)
			DialogHelper.showHtmlDialog(activity, title, html, ok, null, null);
	}

	@Override
	public void initialize(Context context) {

	}

	@Override
	public boolean isEnabled() {
		return true;
	}

}
