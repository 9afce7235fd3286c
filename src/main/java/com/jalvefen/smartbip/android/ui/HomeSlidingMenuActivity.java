/*
 * Hosts the home screen of a sliding-menu layout: onCreate puts a menu fragment in the left frame
 * and shows the house fragment at level 0 in the content frame, then setupSlidingMenu wires the
 * custom action bar. showFragment swaps content fragments and keeps fragmentStack and
 * fragmentPositions in step, and onBackPressed walks back through them. The same two lists drive
 * updateSlideButton, which picks the slide or back icon. showSecondaryMenu fills the right-hand
 * menu on demand. The activity registers itself as a wishlist DataListener in setupSlidingMenu and
 * unregisters in onDestroy.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DimenResources;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.e.wishlist.DataListener;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.ui.fragments.MenuFragment;
import com.jalvefen.smartbip.android.ui.fragments.RefreshableFragment;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.ui.widgets.promo.PromoWidget;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import it.app3.android.libs.security.SecurityGate;

import java.util.ArrayList;
import java.util.List;

public class HomeSlidingMenuActivity extends SlidingFragmentActivity implements DataListener {

	protected static final String logTag = HomeSlidingMenuActivity.class.getSimpleName();

	/**
	 * These session-backed fields are read when the activity is constructed, so AppRegistry's
	 * session must already exist by then; the field names do not match the service types they
	 * hold.
	 */
	protected final PromoDataSource configRepository = AppRegistry.getSession().getPromoDataSource();

	protected final WishlistService listenerRegistry = AppRegistry.getSession().getWishlistService();

	protected final ProfileApi cartRepository = AppRegistry.getSession().getProfileApi();

	protected final ShopService shoppingRepository = AppRegistry.getSession().getShopService();

	protected final SmartlistManager barcodeRepository = AppRegistry.getSession().getSmartlistManager();

	protected final ProductListView smartlistRepository = AppRegistry.getSession().getProductListView();

	/**
	 * Stays null unless setupSlidingMenu finds the smartlist manager enabled and holding pending
	 * changes.
	 */
	protected PromoWidget promoWidget;

	private Fragment houseFragment;

	/**
	 * Parallel lists: entry i of fragmentStack was shown at level fragmentPositions.get(i).
	 * showFragment keeps the levels strictly increasing from bottom to top and the two sizes
	 * equal.
	 */
	protected List<Fragment> fragmentStack = new ArrayList<Fragment>();
	protected List<Integer> fragmentPositions = new ArrayList<Integer>();

	/**
	 * Shows fragment at the given level and drops every entry at that level or deeper before
	 * pushing it. For example, with levels [0, 1, 2], showFragment(f, 1) removes 2 and 1, stops at
	 * 0 and ends with [0, 1].
	 */
	public void showFragment(Fragment fragment, int level) {
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		// An empty stack means content_frame has nothing in it yet, so the first fragment is added
		// and later ones replace it.
		if (fragmentStack.isEmpty()) {
			trans.add(ViewIds.content_frame, fragment);
		} else {
			trans.replace(ViewIds.content_frame, fragment);
		}
		trans.commit();

		// Scans from the top down and stops at the first lower level, which is enough because the
		// levels only grow toward the top.
		for (int i = fragmentPositions.size()-1; i >= 0; i--) {
			int curr = fragmentPositions.get(i);
			if(curr >= level) {
				fragmentPositions.remove(i);
				fragmentStack.remove(i);
			}
			else {
				break;
			}
		}

		fragmentPositions.add(level);
		fragmentStack.add(fragment);

		updateSlideButton(level);
	}

	/**
	 * Switches to a two-sided menu. If the right frame already holds a fragment whose simple class
	 * name matches the class the factory gives for type, it is refreshed in place. Otherwise a new
	 * fragment is created and swapped in, and the close listener is set.
	 */
	public void showSecondaryMenu(ActivityFactory.ActivityType type) {
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT_RIGHT);
		if (getSecondaryFragment() != null && getSecondaryFragment().getClass().getSimpleName().equals(AppRegistry.getActivityFactory().getActivityClass(type).getSimpleName())) {
			getSecondaryFragment().refresh();
		} else {
			sm.setSecondaryMenu(Layout.menu_frame_two);
			sm.setSecondaryShadowDrawable(DrawableResources.shadow_slide_menu_right);
			RefreshableFragment fragment = (RefreshableFragment) AppRegistry.getActivityFactory().createFragment(type, null);
			getSupportFragmentManager().beginTransaction().replace(ViewIds.menu_frame_two, fragment).commit();
			sm.setOnCloseListener(new HomeSlidingKeyboardHider(this));
		}
	}

	/**
	 * Levels 0 and 1 get the slide-up icon with a toggle listener; level 2 and deeper get a back
	 * icon. The null check covers calls made before the custom action bar view exists, as in
	 * onCreate, where showFragment runs before setupSlidingMenu.
	 */
	protected void updateSlideButton(int level) {
		ImageButton btn = (ImageButton) findViewById(ViewIds.actionbar_slide_up);
		if(btn != null) {
			if(level < 2) {
				btn.setImageResource(DrawableResources.ic_actionbar_slide_up);
				btn.setOnClickListener(new HomeSlidingToggleClickListener(this));
			} else {
				btn.setImageResource(DrawableResources.ic_actionbar_slide_back);
				btn.setOnClickListener(new HomeSlidingBackClickListener(this));
			}
		}
	}

	public PromoWidget getPromoWidget() {
		return promoWidget;
	}

	/**
	 * The app's action bar widget (id actionbar) inside the custom action bar view, so null until
	 * setupSlidingMenu has set that view.
	 */
	public ActionBar getAppActionBar() {
		return (ActionBar) findViewById(ViewIds.actionbar);
	}

	/**
	 * Opens the right menu, which showSecondaryMenu has filled with the current filter fragment.
	 */
	public void showFilterMenu() {
		getSlidingMenu().showSecondaryMenu();
	}

	/**
	 * Must run after setContentView. The findViewById calls below only find the action bar
	 * children once setCustomView has inflated actionbar_sliding.
	 */
	protected void setupSlidingMenu() {
		// configure the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(DimenResources.shadow_width);
		sm.setShadowDrawable(DrawableResources.shadow_slide_menu);
		sm.setBehindOffsetRes(DimenResources.slidingmenu_offset);
		sm.setBehindScrollScale(0.0f);
		sm.setTouchModeAbove(1);

		// set custom action bar layout
		getSupportActionBar().setDisplayOptions(com.actionbarsherlock.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(Layout.actionbar_sliding);
		findViewById(ViewIds.actionbar_logo_imageview).setOnClickListener(new HomeSlidingItemClickListener(this));
		findViewById(ViewIds.actionbar_slide_up).setOnClickListener(new HomeSlidingMenuToggleListener(this));
		findViewById(ViewIds.actionbar_slide_list_layout).setOnClickListener(new HomeSlidingFilterClickListener(this));
		findViewById(ViewIds.actionbar_info).setOnClickListener(new HomeSlidingLoginClickListener(this));

		// Registers only when the wishlist service is enabled, but onDestroy removes this activity
		// from the listener list in every case.
		if (listenerRegistry.isEnabled()) {
			listenerRegistry.getListeners().add(this);
		}

		// promo widget
		if (barcodeRepository.isEnabled() && barcodeRepository.hasPendingChanges()) {
			promoWidget = new PromoWidget(this);
		}

		// analytics
		AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_home));
	}

	/**
	 * Returns null while the right menu is empty, that is, before showSecondaryMenu has run.
	 */
	public RefreshableFragment getSecondaryFragment() {
		return (RefreshableFragment) getSupportFragmentManager().findFragmentById(ViewIds.menu_frame_two);
	}

	public MenuFragment getMenuFragment() {
		return (MenuFragment) getSupportFragmentManager().findFragmentById(ViewIds.menu_frame);
	}

	/**
	 * Turns off the right menu that showSecondaryMenu enables with LEFT_RIGHT.
	 */
	public void setLeftMenuMode() {
		getSlidingMenu().setMode(SlidingMenu.LEFT);
	}

	/**
	 * Empty here. onResume calls it after super.onResume(), so subclasses can override it to
	 * reload data.
	 */
	protected void onResumeRefresh() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 shows the thank-you dialog. Results with every code are still passed on
		// to super.
		if (requestCode == 2) {
			DialogHelper.showHelpDialog((Activity) this, getString(StringResourceIds.send_log_thanks), (DialogInterface.OnClickListener) null);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// With one entry or none left there is no earlier level, so the activity finishes.
		if (fragmentPositions.size() < 2) {
			finish();
		} else {
			int idx = fragmentPositions.size() - 1;
			// Re-shows the entry below the top at its own level. Example: levels [0, 1, 2] become
			// [0, 1], because showFragment trims levels 2 and 1 and then pushes level 1 back.
			showFragment(fragmentStack.get(idx - 1), fragmentPositions.get(idx - 1));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup runs only when checkSecurity returns false; when it returns true, onCreate does
		// nothing past super.
		if (SecurityGate.checkSecurity(this)) {
		} else {
			// configure menu and content frames
			setBehindContentView(Layout.menu_frame);
			MenuFragment f = (MenuFragment) AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.MenuListFragment, null);
			getSupportFragmentManager().beginTransaction().replace(ViewIds.menu_frame, f).commit();
			houseFragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.HouseFragment, null);
			setContentView(Layout.content_frame);
			showFragment(houseFragment, 0);

			setupSlidingMenu();

			// analytics
			AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_home));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		onResumeRefresh();
	}

	@Override
	protected void onDestroy() {
		listenerRegistry.getListeners().remove(this);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// nothing is saved
	}

	@Override
	public void refreshUi() {
		// Posts the badge update to the UI thread, so a wishlist listener calling refreshUi from
		// any thread cannot touch views off the main thread.
		runOnUiThread(new HomeCartBadgeUpdater(this));
	}

}
