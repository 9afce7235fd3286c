/*
 * Supplies page images to the page-curl view of the flyer detail screen. The page count is the
 * activity's total page count. Each page bitmap is decoded from the file the activity's store
 * holds under the key at that index in the activity's page path list. Both sides of a page get the
 * same texture, and the back also gets a half-transparent white color.
 */
package com.jalvefen.smartbip.android.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.jalvefen.smartbip.android.DrawableResources;

import fi.harism.curl.CurlPage;
import fi.harism.curl.CurlView;
import it.app3.android.libs.store.IStore;

class FlyerCurlPageProvider implements CurlView.PageProvider {
    final FlyerDetailActivity activity;

    FlyerCurlPageProvider(FlyerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public int getPageCount() { 
        return activity.totalPages; 
    }

    private Bitmap loadPageBitmap(int width, int height, int index) {
        Bitmap bitmap = null;
        
        try {
            String key = activity.pagePaths.get(index);
            String path = activity.store.getPath(key, IStore.StoreType.Persistent);
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.placeholder_square);
        }
        
        return bitmap;
    }
    
    @Override
    public void updatePage(CurlPage page, int width, int height, int index) {
        
        Bitmap front = loadPageBitmap(width, height, index);
        page.setTexture(front, CurlPage.SIDE_BOTH);

        // Semi-transparent white tint on the back
        page.setColor(Color.argb(127, 255, 255, 255), CurlPage.SIDE_BACK);
    }

}
