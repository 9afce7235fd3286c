/*
 * Home screen that decides which entry points the user sees. updateButtons runs on every resume
 * together with setupActionBar. When no card is selected, only registration is offered; otherwise
 * start shopping or resume shopping is shown depending on whether a basket id is stored. Coupon
 * and payment buttons are further gated by their services. Resuming connects the primary client
 * without Wi-Fi, using the stored connection code, and reports to HomeRequestCallback.
 * loadShoppingSession runs HomeStartRequestTask on a worker thread behind a progress dialog.
 * Several buttons choose a landscape or portrait screen from the camera scan preference.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.loyalty.LoyaltyService;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.checkin.CheckinStartScannerActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.security.SecurityGate;

public class HomeActivity extends Activity {
	protected static final String TAG = HomeActivity.class.getSimpleName();  
	protected final CouponApi couponService = AppRegistry.getSession().getCouponApi();
	protected final PaymentService paymentService = AppRegistry.getSession().getPaymentService();
	protected final SmartlistManager shoplistService = AppRegistry.getSession().getSmartlistManager();
	protected final CartHandler shoppingService = AppRegistry.getSession().getCartHandler();
	protected final WishlistService sessionService = AppRegistry.getSession().getWishlistService();
	protected final LoyaltyService checkinService = AppRegistry.getSession().getLoyaltyService();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	HomeLoginListener loginListener;
	
	/**
	 * Package-private and final so helper classes in this package can start the session load; the
	 * dialog travels with the login listener.
	 */
	final void loadShoppingSession( SecureConnector account ){
		final ProgressDialog pd = ProgressDialog.show(this, "", getString(StringResourceIds.please_wait));  
		loginListener = new HomeLoginListener(this, pd);
		HomeStartRequestTask loginRequest = new HomeStartRequestTask(this, account, loginListener);
 		Thread t = new Thread( loginRequest );
 		t.start();		
	}
	
	final void resumeShopping(){
		SecureConnector account = SmartBipApplication.getPrimaryClient();
		HomeRequestCallback callback = new HomeRequestCallback(this, account);
		// The result of the connection attempt is delivered to HomeRequestCallback, built with
		// this activity and the same account.
		account.connectSkipWifi(this, SmartBipApplication.getPreferences().getConnectionCode(), callback);
	}
	
	final void askRetryOrNewShopping(){
		// The positive button is labelled retry and the negative one new shopping;
		// HomeShoppingDialogListener decides what each one does.
		HomeShoppingDialogListener retryOrNewListener = new HomeShoppingDialogListener(this);
		DialogHelper.showConfirmDialog(this, 
			getString(StringResourceIds.retry_or_new_shopping),
			getString(StringResourceIds.retry),
			getString(StringResourceIds.new_shopping),
			retryOrNewListener);

	}
	
	protected void updateButtons(){
		// These two calls are overridden further down by the ones that also require a selected
		// card.
		ViewUtils.setVisible( this, ViewIds.home_couponing_button, couponService.isEnabled() );
		ViewUtils.setVisible( this, ViewIds.home_payment_button, paymentService.isEnabled() );

		// Makes the hardware volume keys adjust media volume while this screen is showing.
		this.setVolumeControlStream( AudioManager.STREAM_MUSIC );
		
		/*
		************************************
		**** User name
		************************************
		*/
		String defaultUserName = getString(StringResourceIds.unknown_user_firstname)+" "+getString(StringResourceIds.unknown_user_lastname);
		String userName;
		User user = SmartBipApplication.loadUser();
		if (user != null){
			userName = user.getFirstname()+" "+user.getLastname();
		}
		else{
			// With no stored user, the name falls back to the unknown first and last name strings.
			userName = defaultUserName;
		}
		ViewUtils.setText(this, ViewIds.home_user_name_textview, userName);
		
		// The selected card is the client id; it counts only when it is non-null and non-empty.
		boolean hasClient = SmartBipApplication.getPreferences().getSelectedCard() != null && SmartBipApplication.getPreferences().getSelectedCard().length() > 0;
		
		/*
		************************************
		**** Show registration and shopping button
		************************************
		*/
		ViewUtils.setVisible( this, ViewIds.home_start_shop_button, hasClient );
		// Start and resume are both shown here first; the basket check below then hides one of
		// them.
		ViewUtils.setVisible( this, ViewIds.home_resume_shop_button, hasClient );
		ViewUtils.setVisible( this, ViewIds.home_activities_button, hasClient );
		ViewUtils.setVisible( this, ViewIds.home_couponing_button, hasClient && couponService.isEnabled() );
		ViewUtils.setVisible( this, ViewIds.home_payment_button, hasClient && paymentService.isEnabled() );
		// Registration is shown only when there is no selected card, the opposite of every other
		// shopping button.
		ViewUtils.setVisible( this, ViewIds.home_registration_button, !hasClient );
		
		if( hasClient )
		{
			boolean hasShoppingSession = false;
			// A non-zero basket id means a session is open: 42 shows resume and hides start, while
			// 0 shows start.
			if( SmartBipApplication.getPreferences().getBasketId() != 0 )
				hasShoppingSession = true;

			ViewUtils.setVisible( this, ViewIds.home_start_shop_button, !hasShoppingSession );
			ViewUtils.setVisible( this, ViewIds.home_resume_shop_button, hasShoppingSession );
		}

        // Check-in depends only on its service, whether or not a card is selected.
        ViewUtils.setVisible(this, ViewIds.home_checkin_button, checkinService.isEnabled());
	}
    
    protected void setupActionBar()
    {
		final ActionBar actionBar = (ActionBar)findViewById( ViewIds.actionbar );
		// Left button opens settings through HomeSettingsClickListener; the right information
		// button goes to HomeLoginClickListener.
		actionBar.setLeftImageButton( DrawableResources.ic_settings_nor, new HomeSettingsClickListener(this) );
		actionBar.setRightImageButton( DrawableResources.ic_information, new HomeLoginClickListener(this) );
    }
    
	protected void openShopping(){
		if( SmartBipApplication.getPreferences().isCameraHorizontalScan() )
			startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.OpenShoppingLandscape)) );
		else
			startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.OpenShopping)) );	    
	}
    
	protected void openRegistration(){
		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.RegistrationActivity)) );
	}

	public void onActivitiesButtonClick( View v ){
		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Feeds)) );
	}
    
    public void onCheckinButtonClick( View v )
    {
        // The check-in scanner is named directly instead of being resolved through the activity
        // factory.
        Intent checkinIntent = new Intent(this, CheckinStartScannerActivity.class);
        startActivity(checkinIntent);
    }
    
    public void onCouponsButtonClick( View v )
    {
    	startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Coupons)) );
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
		if( SecurityGate.checkSecurity(this) == false )
		{
		    setContentView(Layout.home_activity );
		    
		    /*
		     * *******************************
		     * Checkings
		     * *******************************
		     */
		    
		    String clientId = SmartBipApplication.getPreferences().getSelectedCard();
		    // Registration opens on top without finishing Home, so Home stays beneath it in the
		    // back stack.
		    if( clientId == null || clientId.length() == 0 ){
		    	openRegistration();
		    }
		    
		    AnalyticsHelper.sendScreenView(this, getString(StringResourceIds.ga_screen_home));
		}
    }

	public void onPaymentButtonClick( View v ){
    	// The camera scan preference picks the landscape or portrait payment scanner.
    	if( SmartBipApplication.getPreferences().isCameraHorizontalScan() )
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentStartScannerLandscape)) );
    	else
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentStartScanner)) );
    }

	public void onRegistrationButtonClick( View v ){
		openRegistration();
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
			
    	// Rebuilding the buttons on every resume picks up a new card or basket id after returning
    	// from registration or shopping.
    	this.updateButtons();
    	this.setupActionBar();
    }
    
    public void onResumeShoppingButtonClick( View v )
    {
    	this.resumeShopping();    	
    }
    
    public void onShoplistButtonClick( View v )
    {
    	// The Smartlist screen replaces the plain shopping list whenever the smartlist service is
    	// enabled.
    	if (shoplistService.isEnabled()){
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Smartlist)) );
    	}else{
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Shoplist)) );
    	}
    }
    
	public void onStartShoppingButtonClick( View v )
    {
		this.openShopping();
    }
	
}
