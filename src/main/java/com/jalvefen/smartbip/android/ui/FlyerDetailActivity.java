/*
 * Shows a flyer's pages in a page-curl view. onCreate reads the flyer from the intent, sets
 * totalPages from its image count, and starts FlyerDetailLoader on a worker thread behind
 * progressDialog. showFirstPage resolves the first entry of pagePaths through the active client's
 * persistent store, fits the curl margins to that image and installs FlyerCurlPageProvider.
 * updateDownloadProgress turns currentPage and totalPages into a counter that disappears once the
 * two are equal. Pausing the screen cancels the active client's request queue.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import fi.harism.curl.CurlView;

import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.security.SecurityGate;
import it.app3.android.libs.store.IStore;

import java.util.ArrayList;
import java.util.List;

public class FlyerDetailActivity extends Activity {
	final ContentService flyerService = AppRegistry.getSession().getContentService();
	private final PromoDataSource flyerStorage = AppRegistry.getSession().getPromoDataSource();
	private final static String TAG = FlyerDetailActivity.class.getSimpleName();
	Flyer flyer;
	/**
	 * Holds store keys, not file paths; showFirstPage turns entry 0 into a file path through the
	 * store.
	 */
	final List<String> pagePaths = new ArrayList<String>();
	int totalPages;
	int currentPage;
	IStore store;
	CurlView curlView;
	ProgressDialog progressDialog;
	/**
	 * Built once per activity instance with this activity as its target.
	 */
	final LoggingCallListener downloadListener = new FlyerDetailCallback(this);
	
	/**
	 * Clears the promo filters and selects this flyer alone, then returns result code 1 to the caller.
	 */
	final void saveAndFinish(){
		this.flyerStorage.reset();
		this.flyerStorage.toggleFilter(flyer);
		setResult(1);
		finish();
	}
	
	// Sets the curl view margins so the page keeps the image aspect ratio
	private void adjustCurlMargins(int width, int height)
	{
		int viewWidth = curlView.getWidth();
		int viewHeight = curlView.getHeight();
		float imageRatio = (float)width/height;
		float viewRatio = (float)viewWidth/viewHeight;
		if( imageRatio > viewRatio )
		{
			float top = (( (float)viewHeight-(float)viewWidth/imageRatio ) / 2f)*( 1f / viewHeight );
			float bottom = (( (float)viewHeight-(float)viewWidth/imageRatio ) / 2f)*( 1f / viewHeight );
			curlView.setMargins( 0,top,0,bottom );
		}
		else
		{
			// Example: a 600x800 image in a 600x600 view is drawn 450 px wide, leaving 150 px, so
			// the left and right margins are 75/600 = 0.125 each.
			float left = ( 1f / (float)viewWidth ) * ((float)viewWidth-(float)viewHeight*imageRatio)/2f;
			float right = ( 1f / (float)viewWidth ) * ((float)viewWidth-(float)viewHeight*imageRatio)/2f;
			curlView.setMargins( left,0,right,0 );
		}
	}
	
	final void updateDownloadProgress(){
		// Pages below 10 get a leading zero, so page 3 of 12 passes "03" and 12 to the format.
		ViewUtils.setText(this, ViewIds.flyer_detail_activity_downloading_textview, 
				currentPage == totalPages ? "" :
					String.format(getString(StringResourceIds.flyer_downloading_page_of), (currentPage < 10 ? "0"+currentPage : currentPage), totalPages)
			);
		ViewUtils.setVisible(this, ViewIds.flyer_detail_activity_downloading_textview, currentPage != totalPages);
	}
	
	private void downloadPages(){
		// Kept in a field rather than a local so code outside this method can reach the dialog
		// after the loader thread starts.
		progressDialog = ProgressDialog.show( this, "", getString(StringResourceIds.please_wait) );
		new Thread(new FlyerDetailLoader(this)).start();
	}
	
	final void showFirstPage(){
		// An empty list leaves the curl view without a provider.
		if( pagePaths.isEmpty() == false )
		{
			final String path = store.getPath( pagePaths.get(0), IStore.StoreType.Persistent );
			final Bitmap image = BitmapFactory.decodeFile( path );
			Log.d(TAG, "Path: " + path);
			// If the file cannot be decoded, nothing is installed, so no page appears.
			if( image != null )
			{
				adjustCurlMargins(image.getWidth(), image.getHeight());
				curlView.setPageProvider(new FlyerCurlPageProvider(this));
				curlView.setCurrentIndex(0);
			}
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if( SecurityGate.checkSecurity( this ) == false )
		{
			setContentView( Layout.flyer_detail_activity );
			this.store = SmartBipApplication.getActiveClient().getStore();
			
			final Bundle extras = this.getIntent().getExtras();
			if( extras != null )
			{
				if( extras.containsKey("Extra_Flyer") )
				{
					flyer = (Flyer)extras.getSerializable("Extra_Flyer");
					// totalPages stays 0 when there is no extras bundle or no "Extra_Flyer" key,
					// and then no download starts.
					totalPages = flyer.getImages().size();
					downloadPages();
				}
			}
			curlView = (CurlView)findViewById(ViewIds.curl);
			// The observer is given this activity, so layout size changes call back into it.
			curlView.setSizeChangedObserver(new FlyerCurlViewListener(this));
			curlView.setBackgroundColor(0xFFC0C0C0);
			
			ActionBar actionBar = (ActionBar)findViewById( ViewIds.actionbar );
			if( actionBar != null )
			{
				actionBar.setLeftTransparentImageButton( DrawableResources.ic_actionbar_slide_back, new FlyerCloseClickListener(this) );
				// The right action button appears only when a flyer was passed and its category is
				// not the literal "CATPRE".
				if( flyer != null && flyer.getCategory().equals( "CATPRE" ) == false ){
					actionBar.setRightTextButton( getString( StringResourceIds.flyers_go_to_detail ), new FlyerActionClickListener(this) );
				}
			}
			// Shows a zero counter until the download updates it.
			ViewUtils.setText(this, ViewIds.flyer_detail_activity_downloading_textview,
					String.format(getString(StringResourceIds.flyer_downloading_page_of), " 0", " 0"));
		}
	}
	
    @Override  
	public void onPause() {  
	    super.onPause();  
	    // The curl view's rendering is paused before the queue is cancelled.
	    curlView.onPause(); 
	    // Calls cancelAll on the active client's queue, so pending downloads stop whenever the
	    // screen leaves the foreground.
	    SmartBipApplication.getActiveClient().getQueue().cancelAll();
	}  
	
    @Override
    public void onResume()
    {
    	super.onResume();
    	curlView.onResume();
		AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_flyer_detail));
    }
    
}
