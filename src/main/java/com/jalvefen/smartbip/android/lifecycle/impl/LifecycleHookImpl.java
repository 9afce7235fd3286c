/*
 * Implements the lifecycle hook as a module that does nothing on initialize and always reports
 * itself disabled.
 */
package com.jalvefen.smartbip.android.lifecycle.impl;

import android.content.Context;

import com.jalvefen.smartbip.android.lifecycle.LifecycleHook;

public class LifecycleHookImpl implements LifecycleHook {

	@Override
	public void initialize(Context ctx) {
		//Nothing to do here
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

}
