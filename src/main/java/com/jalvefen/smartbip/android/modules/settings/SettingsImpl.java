/*
 * Same shape as the network module: initialization does nothing and isEnabled always returns true.
 */
package com.jalvefen.smartbip.android.modules.settings;

import android.content.Context;

public class SettingsImpl implements Settings {

	@Override
	public void initialize(Context context) {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
