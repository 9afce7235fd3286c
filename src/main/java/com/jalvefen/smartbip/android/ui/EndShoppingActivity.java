/*
 * Shows the end-of-shopping screen with the basket total and the user's name, and offers three
 * ways out: pay at the lane, pay by mobile, or apply coupons. onCreate fills in the price and
 * reveals the payment button when the payment service is enabled. onResume then enables that
 * button only while the payment service's last result is successful. Coupon and payment requests
 * run on worker threads behind a progress dialog, and their results return through helper
 * callbacks built with this activity and that dialog. The cart, payment and coupon services are
 * read from the session registry when the activity object is constructed.
 */
package com.jalvefen.smartbip.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.coupons.CouponApi;
import com.jalvefen.smartbip.android.payment.PaymentService;

import it.app3.android.libs.security.SecurityGate;

public class EndShoppingActivity extends Activity {
	protected static final String TAG = EndShoppingActivity.class.getSimpleName();
	protected final PaymentService paymentService;
	protected final CouponApi couponService;
	protected final CartHandler shoppingService;
	/**
	 * Equals the literal 1 that onActivityResult checks; that method's own requestCode parameter
	 * shadows this field.
	 */
	public final int requestCode = 1;
	// The services hold their listeners only weakly, so the screen keeps the pending ones.
	EndShoppingCallback callback;
	ProgressCallListener paymentCallback;
	EndShoppingListener connectionListener;
	
	public EndShoppingActivity(){
		this.shoppingService = AppRegistry.getSession().getCartHandler();
		this.paymentService = AppRegistry.getSession().getPaymentService();
		this.couponService = AppRegistry.getSession().getCouponApi();
	}
	
    /**
     * Opens the activity the factory maps to PaymentPin, passing the transaction, the amount and a
     * flag saying the flow did not start from home.
     */
    final void startPayment( String transactionId, Double amount ){
    	AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString(StringResourceIds.ga_action_payment_start));
    	AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_payment), getString(StringResourceIds.ga_action_payment_start));
    	Intent openPayment = new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.PaymentPin));
    	openPayment.putExtra("Extra_TransactionId_String", transactionId);
    	// Because amount is a boxed Double, this resolves to the Serializable overload, so the
    	// extra holds a Double object, not a String or a primitive double.
    	openPayment.putExtra("Extra_Amount_String", amount);
    	openPayment.putExtra("Extra_Payment_From_Home_Boolean", false);
    	this.startActivity( openPayment );
    }
	
	/**
	 * The dialog goes to the callback, not to the runnable; the runnable only receives this
	 * activity and that callback.
	 */
	private void useCoupons(){
		ProgressDialog pd = ProgressDialog.show( this, "", getString(StringResourceIds.please_wait) );
		callback = new EndShoppingCallback(this, pd);
    	Runnable request = new EndShoppingRunnable(this, callback);
    	Thread requestThread = new Thread(request);
    	requestThread.start();
	}
	
	protected void updateUserInfo()
	{
		/*
		************************************
		**** User name
		************************************
		*/
		ViewUtils.setText(this, ViewIds.endshop_user_name_textview, SmartBipApplication.getPreferences().getFullName());
		// The quantity line is hidden here, so this screen shows only the name from preferences.
		ViewUtils.setVisible(this, ViewIds.endshop_quantity_textview, false);
	}

    /**
	 * @category Payment management
	*/
	public void processPayment( SecureConnector account, int rId, double f )
	{
    	// Uses the same pattern as useCoupons: the dialog goes to ProgressCallListener, and
    	// account, rId and f are forwarded unchanged to DelayedRequest on a new thread.
    	final ProgressDialog pd = ProgressDialog.show( this, "", getString(StringResourceIds.please_wait) );
		paymentCallback = new ProgressCallListener(this, pd);
    	Runnable request = new DelayedRequest(this, account, rId, f, paymentCallback);
    	Thread requestThread = new Thread(request);
    	requestThread.start();
	}
	
    protected void finishShopping(){
    	// The cart is reset before Home opens, so Home already sees no open basket.
    	this.shoppingService.reset();
		AnalyticsHelper.sendEvent(this, getString(StringResourceIds.ga_category_shopping), getString(StringResourceIds.ga_action_shopping_finish));
    	Intent openHome = new Intent(EndShoppingActivity.this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.Home));
		// With CLEAR_TOP, if Home is already in the task, every activity above it, this one
		// included, is finished.
		openHome.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		openHome.putExtra("Extra_ShoppingClosed_Boolean", true);
		startActivity( openHome );
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The price changes only for request code 1 with RESULT_OK. A missing coupon extra counts
		// as 0. The basket's discount stays off, as in onCreate. Example: gross 25.40 with a 1.00
		// discount and 3.00 in coupons shows 21.40.
		if( requestCode == 1 && resultCode == Activity.RESULT_OK )
		{
			final Basket basket = this.shoppingService.getBasket().getBasket();
			double gross = basket.getGrossPrice() - basket.getActualDiscount();
			double totalCoupons = data.getDoubleExtra("ExtraResultProcessCoupons", 0d);
			TextView price = (TextView)findViewById(ViewIds.endshop_price_textview);
			price.setText(CurrencyFormatter.formatEuro(this, gross-totalCoupons));
		}
	}
    
	@Override
	public void onBackPressed()
    {
    }
    
    public void onChangeShopLaneButtonClick( View v )
    {
    	// The camera scan preference picks the landscape or portrait variant of the lane-change
    	// screen.
    	if( SmartBipApplication.getPreferences().isCameraHorizontalScan() )
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.ChangeShoppingLaneLandscape)) );
    	else
    		startActivity( new Intent(this, AppRegistry.getActivityFactory().getActivityClass(ActivityType.ChangeShoppingLane)) );
    }    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Setup runs only when checkSecurity returns false; otherwise no layout is set.
    	if( SecurityGate.checkSecurity( this ) == false )
    	{
	        setContentView(Layout.end_shopping_activity);
	        
	        final Basket basket =this.shoppingService.getBasket().getBasket();
	        // Only a positive discount is subtracted; zero or a negative discount shows the plain
	        // gross price.
	        if(basket.getActualDiscount()>0){
	        	ViewUtils.setText(this, ViewIds.endshop_price_textview, CurrencyFormatter.formatEuro(this, basket.getGrossPrice()-basket.getActualDiscount()));
	        }
	        else{
	        	ViewUtils.setText(this, ViewIds.endshop_price_textview, CurrencyFormatter.formatEuro( this, basket.getGrossPrice() ));
	        }
	
	        // This only ever shows the button; when the service is disabled, its visibility is
	        // whatever the layout declares.
	        if( this.paymentService.isEnabled() )
	        {
	        	ViewUtils.setVisible( this, ViewIds.endshop_payment_button, true );
	        }
	
	        this.updateUserInfo();
    	}
    }
	
	public void onPayInShopLaneButtonClick( View v ){
		DialogHelper.showConfirmDialog(this, 
			getString(StringResourceIds.end_shopping_close_warning),
			getString(StringResourceIds.confirm),
			getString(StringResourceIds.cancel), 
			new OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the confirm button finishes the shopping; cancel just closes the
					// dialog.
					if( which == DialogInterface.BUTTON_POSITIVE )
					{
						EndShoppingActivity.this.finishShopping();
					}
					
				}
			});
	}
	
    public void onPayWithMobileButtonClick( View v ){
    	SecureConnector account = SmartBipApplication.getPrimaryClient();
		connectionListener = new EndShoppingListener(this, account);
		// The connection outcome arrives in EndShoppingListener, which was built with this
		// activity and the same account.
		account.connectInBackground(this, connectionListener);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	if( this.paymentService.isEnabled() )
		{
			// This re-runs on every resume, so coming back from the payment flow refreshes the
			// button from the latest result.
			ViewUtils.setEnabled(this, ViewIds.endshop_payment_button, this.paymentService.getLastResult().isSuccessful());
		}
    }
    
    public void onUseCouponsButtonClick(View v){
    	useCoupons();
    }
}
