/*
 * Runnable that moves the splash activity on to the home screen by calling its launchHome method.
 */
package com.jalvefen.smartbip.android.ui;

class SplashStartTask implements Runnable {
    
    final SplashActivity activity;
    
    
    SplashStartTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void run() {
        activity.launchHome();
    }
    
}
