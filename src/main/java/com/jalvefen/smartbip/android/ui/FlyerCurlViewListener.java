package com.jalvefen.smartbip.android.ui;

import fi.harism.curl.CurlView;

class FlyerCurlViewListener implements CurlView.SizeChangedObserver {
    final FlyerDetailActivity activity;

    FlyerCurlViewListener(FlyerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSizeChanged(int width, int height) {
        
        // Applies the same view mode and zero arguments whatever the size.
        activity.curlView.setViewMode(CurlView.SHOW_ONE_PAGE);
        activity.curlView.a(0.0F, 0.0F, 0.0F, 0.0F);
        
    }

}
