/*
 * Holds process-wide static references to the session module provider, the DTO factory and the
 * activity factory. Setters assign under the class lock, while getters return the field without
 * locking. Each getter returns null until its setter has run.
 */
package com.jalvefen.smartbip.android;

import com.jalvefen.smartbip.android.dto.DtoFactory;
import com.jalvefen.smartbip.android.modules.ModuleProvider;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

public class AppRegistry {

    private static ModuleProvider session;

    /**
     * Public, so code can read or assign it directly as well as through getDto and setDto.
     */
    public static DtoFactory dto;

    private static ActivityFactory activityFactory;

    public static ActivityFactory getActivityFactory() {
        return activityFactory;
    }

    public static void setDto(DtoFactory value) {
        synchronized(AppRegistry.class) {
            dto = value;
        }
    }

    public static void setSession(ModuleProvider value) {
        synchronized (AppRegistry.class) {
            session = value;
        }
    }

    public static void setActivityFactory(ActivityFactory factory) {
        synchronized (AppRegistry.class) {
            activityFactory = factory;
        }
    }

    public static ModuleProvider getSession() {
        return session;
    }

    public static DtoFactory getDto() {
        return dto;
    }
}
