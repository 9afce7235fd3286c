/*
 * Declares the lifecycle-hook module type, adding nothing beyond ModuleLifecycle.
 */
package com.jalvefen.smartbip.android.lifecycle;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

public interface LifecycleHook extends ModuleLifecycle{

}
