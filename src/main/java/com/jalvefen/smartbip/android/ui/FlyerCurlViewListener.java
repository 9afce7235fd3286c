package com.jalvefen.smartbip.android.ui;

import fi.harism.curl.m;

class FlyerCurlViewListener implements m {
    final FlyerDetailActivity activity;

    FlyerCurlViewListener(FlyerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(int index, int total) {
        
        // Applies the same view mode and zero arguments whatever index and total are passed.
        activity.curlView.setViewMode(1);
        activity.curlView.a(0.0F, 0.0F, 0.0F, 0.0F);
        
    }

}
