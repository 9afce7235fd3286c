/*
 * Shows a wishlist promo item in a dialog where the user can change its quantity or delete it. The
 * quantity controls and buttons are wired to small listener classes that call back into this
 * dialog. Quantity is held in a field that changeQuantity moves between 1 and 99. The overridden
 * dismiss saves the item through the wishlist service only if the quantity differs from the value
 * captured at construction. Deleting closes through dismissWithoutSaving, which skips that save.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ShopUtils;

public class WishlistPromoDialog extends Dialog {

	/**
	 * Package-private so the delete listeners can pass it and the activity to the wishlist
	 * service.
	 */
	WishlistPromoItem promoItem;
	Activity activity;
	/**
	 * Captured once in the constructor and never updated, so dismiss always compares against the
	 * quantity the dialog opened with.
	 */
	private Integer originalQuantity;
	/**
	 * Null until bindPromo runs in onCreate; changeQuantity unboxes it, so it must not be called
	 * earlier.
	 */
	private Integer quantity;
	
	/**
	 * Initialized when the dialog is constructed. It is also used by DeleteConfirmListener to
	 * remove the item.
	 */
	protected final WishlistService wishlistService = AppRegistry.getSession().getWishlistService();
	
	public WishlistPromoDialog(Activity activity, WishlistPromoItem promoItem) {
		super(activity);
		this.activity = activity;
		this.promoItem = promoItem;
		originalQuantity = promoItem.getQty();
	}
	
	/**
	 * Needs the content view to be set. It loads the image with Picasso and a placeholder, and
	 * lets ShopUtils fill the price, label and badge. It hides the validity and availability texts
	 * and shows the confirm bar.
	 */
	private void bindPromo() {
		
		PicassoProvider.createPicasso(activity).load(promoItem.getImage()).placeholder(DrawableResources.loading_image_placeholder).into(
					(ImageView) findViewById(ViewIds.promo_imageview));
		
		OutlineTextView priceTextView = (OutlineTextView) findViewById(ViewIds.promo_price_textview);
		ImageView priceAlertBackgroundImageView = (ImageView) findViewById(ViewIds.promo_detail_label_imageview);
		ImageView nectarBadge = (ImageView) findViewById(ViewIds.promo_detail_label_nectar_imageview);
		ShopUtils.bindPromoItem(getContext(), priceTextView, priceAlertBackgroundImageView, nectarBadge, promoItem);
		
		((TextView) findViewById(ViewIds.promo_brand_textview)).setText(promoItem.getBrand());
		((TextView) findViewById(ViewIds.promo_title_textview)).setText(promoItem.getName());
		((TextView) findViewById(ViewIds.promo_detail_description_textview)).setText(promoItem.getDescription());
		((TextView) findViewById(ViewIds.promo_detail_header_quantity_textview)).setText(String.valueOf(promoItem.getQty()));

		findViewById(ViewIds.promo_validity_textview).setVisibility(View.GONE);
		findViewById(ViewIds.promo_detail_available_textview).setVisibility(View.GONE);
		findViewById(ViewIds.promo_detail_confirm_layout).setVisibility(View.VISIBLE);
		
		// Read back from the header text just set, so it starts equal to the item's quantity as
		// displayed.
		quantity = Integer.parseInt(((TextView) findViewById(ViewIds.promo_detail_header_quantity_textview)).getText().toString());
	}
	
	/**
	 * Direction 0 adds one up to 99, and direction 1 removes one down to 1. Any other value
	 * changes nothing but still rewrites the text. For example, at 99 an add leaves 99, and at 1 a
	 * remove leaves 1.
	 */
	public void changeQuantity(int direction) {
		
		TextView quantity = (TextView) findViewById(ViewIds.promo_detail_header_quantity_textview);
		if (direction == 0 && this.quantity < 99) {
			this.quantity++;
		} else if (direction == 1 && this.quantity > 1) {
			this.quantity--;
		}
		quantity.setText(String.valueOf(this.quantity));
	}
	
	@Override
	public void dismiss() {
		
		// Compares the quantities in a null-safe way. If the dialog opened at 2 and the user adds
		// twice, 4 differs, so setQty(4) and updateItem run. If the user adds once and removes
		// once, 2 equals 2 and no update is sent.
		if (originalQuantity == null ? quantity != null : !originalQuantity.equals(quantity)) {
			promoItem.setQty(quantity);
			wishlistService.updateItem(activity, promoItem);
		}
		super.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Layout.wish_detail_promo_dialog);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Shows the quantity stepper header and hides the add-to-list header, which this layout
		// also contains.
		findViewById(ViewIds.promo_header_detail_quantity_layout).setVisibility(View.VISIBLE);
		findViewById(ViewIds.promo_detail_header_add_in_list_layout).setVisibility(View.GONE);

		// bottoni della modale
		findViewById(ViewIds.add_qty_imagebutton).setOnClickListener(new AddQuantityClickListener(this));
		findViewById(ViewIds.remove_qty_imagebutton).setOnClickListener(new RemoveQuantityClickListener(this));
		findViewById(ViewIds.promo_detail_trash_button).setOnClickListener(new TrashClickListener(this));
		findViewById(ViewIds.promo_detail_confirm_button).setOnClickListener(new ConfirmClickListener(this));
		
		// Runs last, so the quantity field is set before any listener can fire.
		bindPromo();
	}

	// Closes the dialog without saving a changed quantity
	void dismissWithoutSaving() {
		// Calls Dialog.dismiss directly, skipping this class's override and its quantity save.
		super.dismiss();
	}
}
