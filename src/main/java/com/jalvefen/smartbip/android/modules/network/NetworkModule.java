package com.jalvefen.smartbip.android.modules.network;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

/**
 * The network module of the registry; the app's calls go through the application's clients.
 */
public interface NetworkModule extends ModuleLifecycle {
}
