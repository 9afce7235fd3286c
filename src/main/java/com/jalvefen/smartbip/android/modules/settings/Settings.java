package com.jalvefen.smartbip.android.modules.settings;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

/**
 * The settings module of the registry; the settings themselves live in AppPreferences.
 */
public interface Settings extends ModuleLifecycle {
}
