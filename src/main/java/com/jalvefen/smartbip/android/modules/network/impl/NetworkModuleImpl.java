/*
 * Minimal module: initialize ignores its context, and isEnabled always returns true, so the
 * network module is always reported enabled.
 */
package com.jalvefen.smartbip.android.modules.network.impl;

import android.content.Context;

import com.jalvefen.smartbip.android.modules.network.NetworkModule;

public class NetworkModuleImpl implements NetworkModule {

	@Override
	public void initialize(Context context) {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
