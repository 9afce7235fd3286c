/*
 * Common contract for app modules: setup from an Android Context, plus an enabled flag.
 */
package com.jalvefen.smartbip.android.modules;

import android.content.Context;

public interface ModuleLifecycle {
    void initialize(Context context);

    boolean isEnabled();
}
