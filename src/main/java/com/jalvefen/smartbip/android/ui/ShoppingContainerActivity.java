/*
 * Runs a shopping session as a swipeable pager with three kinds of page. There is one list page,
 * chosen by which session service is enabled, then the basket page, then a coupons page when
 * coupons are on, and the basket is shown first. Fragments report selection back through
 * onFragmentSelected, and the footer scan button and the cancel dialog hand off to listener
 * classes. The session ends either through abortShopping, which returns home, or through
 * submitShopping, which clears item images and runs a background request behind a progress dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.fragments.BaseFragment;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ImageStorage;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.security.SecurityGate;

public class ShoppingContainerActivity extends FragmentActivity implements FragmentSelectionListener {

	/**
	 * These session services are fetched once, when the activity object is constructed before
	 * onCreate, so they belong to the session active at that moment.
	 */
	protected final SmartlistManager smartlistSettings = AppRegistry.getSession().getSmartlistManager();
	protected final CouponApi couponSettings = AppRegistry.getSession().getCouponApi();
	protected final CartHandler shoppingCache = AppRegistry.getSession().getCartHandler();
	protected final WishlistService wishlistSettings = AppRegistry.getSession().getWishlistService();
	
	/**
	 * Both bars are created only in onCreate after the security check passes; until then, or if it
	 * fails, the getters return null.
	 */
	private PromoWidget topBar;
	private PromoWidget bottomBar;
	
	/**
	 * The adapter that provides the fragments for
	 * ShoppingContainerActivity.
	 */
	ShoppingPagerAdapter pagerAdapter;
	// The service holds its listener only weakly, so the screen keeps the pending one.
	ShoppingContainerProgressListener onSuccess;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup runs only when checkSecurity returns false; otherwise no layout is set and
		// pagerAdapter, topBar and bottomBar stay null.
		if (!SecurityGate.checkSecurity(this)) {
			setContentView(R.layout.shopping_container_activity);
			topBar = new PromoWidget(this);
			bottomBar = new PromoWidget(this);
			pagerAdapter = new ShoppingPagerAdapter(this, getSupportFragmentManager());

			final ViewPager vp = (ViewPager) findViewById(R.id.pager);
			
			// Exactly one list page is added: the smartlist takes precedence over the wishlist,
			// and the wishlist over the plain shop list.
			if (smartlistSettings.isEnabled()) {
				pagerAdapter.addFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.SmartlistFragment, null));
			} else if (wishlistSettings.isEnabled()) {
				pagerAdapter.addFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.WishlistFragment, null));
			} else {
				pagerAdapter.addFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ShoplistFragment, null));
			}
			
			// basket fragment is always the central page in the pager
			pagerAdapter.addFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BasketFragment, null));
			
			// The coupons page is appended last, so the pager holds 2 pages, or 3 when coupons are
			// enabled.
			if (couponSettings.isEnabled()) {
				pagerAdapter.addFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.CouponsFragment, null));
			}
			
			// Setting the offscreen limit to the page count (2 or 3) keeps every page's fragment
			// alive, instead of letting the pager destroy pages swiped out of range.
			vp.setOffscreenPageLimit(pagerAdapter.getCount());
			vp.setAdapter(pagerAdapter);
			// Index 1 is the basket, because exactly one list page was added before it.
			vp.setCurrentItem(1);
			vp.setOnPageChangeListener(new ShoppingPageChangeListener(this));
			setupFooter();
		}
	}

	protected void setupFooter() {
		ViewUtils.setOnClickListener(this, R.id.footer_scanner_button, new ShoppingContainerScanClickListener(this));
	}

	/**
	 * Use this method in order to do an appropriate close
	 */
	public void confirmCancelShopping() {
		// The dialog listener receives this activity so it can act on the user's answer.
		DialogHelper.showConfirmDialog(this, getString(R.string.are_you_sure_to_cancel_current_shopping), getString(R.string.yes_cancel), getString(R.string.no_continue), 
				new ShoppingContainerDialogListener(this));
	}

	public PromoWidget getBottomBar() {
		return bottomBar;
	}

	@Override
	public void onFragmentSelected(BaseFragment fragment) {
		// The pager is looked up on each call; it is null when the layout was never set because
		// the security check failed.
		final ViewPager vp = (ViewPager) findViewById(R.id.pager);
		
		if (vp!=null) {
			// The comparison is by identity: only the fragment at the pager's current index gets
			// onContentResume, and calls from off-screen pages are ignored.
			if (fragment == pagerAdapter.getItem(vp.getCurrentItem())) {
				fragment.onContentResume();
			}
		}
	}

	public PromoWidget getTopBar() {
		return topBar;
	}

	/**
	 * Back is swallowed, so the hardware key never leaves the shopping session.
	 */
	@Override
	public void onBackPressed() {
	    // do nothing in order to prevent the user to accidentally finishing the shopping!
	}

	/**
	 * The target is a pager index: 0 is the list page, 1 the basket, and 2 the coupons page when
	 * it exists; the change is animated.
	 */
	public void setPage(int target) {
		ViewPager vp = (ViewPager) findViewById(R.id.pager);
		vp.setCurrentItem(target, true);
	}

	final void abortShopping() {
		// track the cancellation
		AnalyticsHelper.sendEvent(this, getString(R.string.ga_category_shopping), getString(R.string.ga_action_shopping_cancel));
		// go back to home
		Intent shopping =  new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Home));
		// If the home activity is already in the task, CLEAR_TOP finishes every activity above it,
		// this one included, instead of stacking a new home on top.
		shopping.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The boolean extra tells the home screen that it was reached by cancelling rather than by
		// finishing a purchase.
		shopping.putExtra("Extra_ShoppingAborted_Boolean", true);
		startActivity(shopping);		
	}

	final void submitShopping() {
		
		// delete stored item images
		this.clearItemImages();
		
		// Images are deleted before the dialog opens, so they are gone even if the background
		// request later fails.
		ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
		// The listener gets the dialog so that it can dismiss it when the request reports back.
		onSuccess = new ShoppingContainerProgressListener(this, progressDialog);
		Thread requestThread = new Thread(new ShoppingContainerLoadRunnable(this, onSuccess));
		requestThread.start();		
	}
	
	/**
	 * Deletes the bitmap stored under each shopped item's scan code; a null item list is skipped.
	 */
	private void clearItemImages() {
		if (shoppingCache.getShoppedItems()!=null) {
			for (ShoppedItem shoppedItem: shoppingCache.getShoppedItems()){
				ImageStorage.deleteBitmap(getApplicationContext(), shoppedItem.getScanCode());
			}
		}
	}
	
}
