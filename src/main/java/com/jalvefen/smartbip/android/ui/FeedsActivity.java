/*
 * Lists the user's activity feeds, filtered by a row of toggle buttons. On every resume and every
 * filter tap, the adapter and paging counters are cleared. A fresh load for the current filter
 * then runs on a worker thread behind a progress dialog, reporting to FeedListCallback. Tapping a
 * row goes through FeedItemClickListener, and loadDetails fetches one feed the same way, with
 * separate success and failure callbacks. The paging fields and filterType are package-private, so
 * helper classes in this package can reach them.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.ActionFeedDto;
import com.jalvefen.smartbip.android.modules.load.FeedLoader;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;
import com.jalvefen.smartbip.android.models.feed.DetailPayFeed;
import com.jalvefen.smartbip.android.models.feed.DetailShoppingFeed;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.security.SecurityGate;

public class FeedsActivity extends Activity {
	int feedTotal;
	protected DtoListAdapter<ActionFeed, ActionFeedDto> feedAdapter;
	String filterType;
	protected final FeedLoader feedService = AppRegistry.getSession().getFeedService();
	DetailPayFeed payFeedDetail;
	DetailShoppingFeed shoppingFeedDetail;
	int pageSize;
	int pageOffset;
	View footerView;
	// The service holds its listeners only weakly, so the screen keeps the pending ones.
	FeedDetailCallback successCallback;
	FeedDialogCallback failureCallback;
	FeedListCallback callback;
	
	/**
	 * Needs feedAdapter and footerView, which only the setup path of onCreate assigns.
	 */
	private void resetFeeds(){
		feedAdapter.clear();
		feedTotal = 0;
		pageSize = 0;
		pageOffset = 0;
		// Notifying right after clear lets the list redraw empty before the new load starts.
		feedAdapter.notifyDataSetChanged();
		// The footer, which carries the refresh listener, is shown again after every reset.
		footerView.setVisibility(View.VISIBLE);
	}
	
	void loadDetails(ActionFeed feed){
		// Only the failure callback gets the dialog; the success callback is built with the
		// activity alone.
		final ProgressDialog pd = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));
		
		successCallback = new FeedDetailCallback(this);
		failureCallback = new FeedDialogCallback(this, pd);
		FeedLoadRunnable request = new FeedLoadRunnable(this, feed, successCallback, failureCallback);
    	Thread requestThread = new Thread( request );
    	requestThread.start();
	}
	
	void loadFeeds(String filterType )
	{
		final ProgressDialog pd = ProgressDialog.show( this, "", getString(StringResourceIds.please_wait) );
		
		callback = new FeedListCallback(this, pd);
		FeedRequestRunnable runnable = new FeedRequestRunnable(this, filterType, callback);
		Thread t = new Thread( runnable );
		t.start();
	}
	
	public void filterClick(View v){
		LinearLayout filterLayout = (LinearLayout)findViewById(ViewIds.activities_filters_layout);
		ToggleButton tmp;
		// Every child of the filter layout is cast to ToggleButton, so the layout must hold
		// nothing else; all of them are unchecked and then the tapped one is checked.
		for(int i = 0; i < filterLayout.getChildCount(); i++){
			tmp = ((ToggleButton)filterLayout.getChildAt(i));
			tmp.setChecked(false);
		}
		((ToggleButton)v).setChecked(true);
		// An id matching none of the five buttons leaves the previous filterType in place, so the
		// reload below repeats it.
		if( v.getId() == ViewIds.activities_all_button ){
			filterType = "all";  
		}
		else if(v.getId() == ViewIds.activities_shopping_button){
			filterType = "shopping";
		}
		else if( v.getId() == ViewIds.activities_pay_button ){
			filterType = "pay";
		}
		else if( v.getId() == ViewIds.activities_couponing_button ){
			filterType = "couponing";
		}
		else if( v.getId() == ViewIds.activities_list_button ){
			filterType = "list";
		}

		resetFeeds();
		loadFeeds(filterType);

	}
	
	public void onActivitiesFilterButtonClick(View v){
		filterClick(v);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if( SecurityGate.checkSecurity( this ) == false )
		{
			setContentView( Layout.activities_activity );
			feedAdapter = new DtoListAdapter<ActionFeed, ActionFeedDto>(this);
			// Defaults to "all" with its toggle checked, so the first onResume loads every feed.
			filterType = "all";
			ToggleButton tmp = (ToggleButton)findViewById(ViewIds.activities_all_button);
			tmp.setChecked(true);
			
			ListView lv = (ListView)findViewById(ViewIds.action_feed_listview);
			LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		    footerView = layoutInflater.inflate(Layout.footer_listview, null);
		    footerView.setOnClickListener(new FeedsRefreshClickListener(this));
		    // The footer is added before setAdapter, which ListView requires on platform versions
		    // before 4.4.
		    lv.addFooterView(footerView);
		    
		    lv.setAdapter(feedAdapter);
		    lv.setOnItemClickListener(new FeedItemClickListener(this));
			
		}
	}
	
    @Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the list after returning from a detail screen, at
		// the cost of losing any loaded pages.
		this.resetFeeds();
		this.loadFeeds(filterType);
	}
    
}
