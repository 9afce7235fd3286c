/*
 * Renders a promo wishlist row that shows either a promo item or a suggestion, depending on the
 * item's type. createView inflates the promo row layout and tags it with the view type. bindView
 * fills in the title, quantity, image and price, and sets visibility by type and by the section's
 * toggled state, which it treats as edit mode. Checkbox taps, trash and add buttons report to the
 * DTO's WishlistItemListener, while row taps go to the list adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.ui.widgets.OutlineTextView;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class WishlistPromoItemDto extends WishlistBaseItemDto {
	
	private static final long serialVersionUID = 8641516976654163955L;
	
	protected static final String TAG6 = WishlistPromoItemDto.class.getSimpleName();
	
	/**
	 * This is fetched once from the session in the constructor, so the AppRegistry session must
	 * exist before any promo row DTO is built.
	 */
	protected final WishlistService wishlistService;
	
	public WishlistPromoItemDto(Picasso aPicasso, WishlistBaseItem aItem, WishlistSectionListener aToggleListener) {
		super(aPicasso, aItem, aToggleListener);
		
		this.wishlistService = AppRegistry.getSession().getWishlistService();
	}

	@Override
	public int getLayoutId() {
		return 0;
	}
	
	@Override
	public View createView(Context aContext, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> aAdapter) {
		LayoutInflater lInf = LayoutInflater.from(aContext);
		View lRet = lInf.inflate(Layout.wish_promo_row, null);
		// The tag stores this DTO's view type on the inflated row.
		lRet.setTag(getViewType());
		return lRet;
	}
	
	@Override
	public void bindView(Context aContext, View aView, int aPosition, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> listAdapter) {
		final WishlistPromoItem lItem = (WishlistPromoItem) getItem();
		// When there is no toggle listener, editing counts as off.
		final boolean lIsEditing = toggleListener != null ? toggleListener.isToggled() : false;
		
		TextView lBookedListTitleTextView = (TextView) aView.findViewById(ViewIds.wish_promo_row_title_textview);
		Button lTrashImageView = (Button) aView.findViewById(ViewIds.wish_promo_row_trash_imageview);
		CheckBox lBookedListCheckbox = (CheckBox) aView.findViewById(ViewIds.wish_promo_row_checkbox);
		ImageView lThumbImageview = (ImageView) aView.findViewById(ViewIds.wish_promo_row_thumb_imageview);
		TextView lQtyTextView = (TextView) aView.findViewById(ViewIds.wish_promo_row_qty_textview);
		Button lAddButton = (Button) aView.findViewById(ViewIds.wish_promo_row_add_button);
		
		lBookedListTitleTextView.setText(lItem.getName());
		
		// Check state and strikethrough both come from whether the service already holds the item,
		// so they are recomputed on every bind.
		boolean lIsAlreadyAdded = wishlistService.isItemPresent(aContext, lItem);
		
		lBookedListCheckbox.setChecked(lIsAlreadyAdded);
		applyStrikethrough(lBookedListTitleTextView, lIsAlreadyAdded);
		
		// For example, a PROMO item outside editing shows the checkbox and quantity and hides
		// trash and add. While editing, the checkbox hides and trash shows. A SUGGESTION shows
		// only the add button among these.
		lBookedListCheckbox.setVisibility(lItem.getType() == WishlistPromoItem.Type.PROMO && !lIsEditing ? View.VISIBLE : View.GONE);
		lAddButton.setVisibility(lItem.getType() == WishlistPromoItem.Type.SUGGESTION ? View.VISIBLE : View.GONE);
		lQtyTextView.setVisibility(lItem.getType() == WishlistPromoItem.Type.PROMO ? View.VISIBLE : View.GONE);
		lQtyTextView.setText(String.valueOf(lItem.getQty()));
		lTrashImageView.setVisibility(lIsEditing && lItem.getType() == WishlistPromoItem.Type.PROMO ? View.VISIBLE : View.GONE);
		// While editing, the checkbox gets no listener and is disabled, so a tap cannot report a
		// check.
		lBookedListCheckbox.setOnClickListener(lIsEditing ? null : new PromoItemCheckListener(this, lBookedListTitleTextView, lBookedListCheckbox, lItem));
		lBookedListCheckbox.setEnabled(!lIsEditing);
		// Trash and add listeners are attached whatever their visibility, and controls set to GONE
		// receive no taps.
		lTrashImageView.setOnClickListener(new PromoItemDeleteListener(this, lItem));
		lAddButton.setOnClickListener(new PromoItemAddListener(this, lItem));
		
		OutlineTextView lPriceTextView = (OutlineTextView) aView.findViewById(ViewIds.wish_promo_row_price_textview);
		ImageView lPromoLabelImageView = (ImageView) aView.findViewById(ViewIds.wish_promo_row_promo_label_imageview);
		ImageView lPromoLabelNectarImageView = (ImageView) aView.findViewById(ViewIds.wish_promo_row_promo_label_nectar_imageview);
		
		// The picasso instance comes from the base class. The placeholder shows until the
		// thumbnail loads.
		picasso.load(lItem.getImage()).placeholder(DrawableResources.loading_image_placeholder).into(lThumbImageview);
		
		// ShopUtils fills the outlined price text and the two promo label images from the item.
		ShopUtils.bindPromoItem(aContext, lPriceTextView, lPromoLabelImageView, lPromoLabelNectarImageView, lItem);
		
		// Each branch sets the row listener explicitly, replacing any listener an earlier bind
		// left on this view. Only PROMO rows outside editing report row taps to the adapter.
		if (lItem.getType() == WishlistPromoItem.Type.PROMO) {
			aView.setOnClickListener(lIsEditing ? null : new PromoItemClickListener(this, listAdapter, aView));
		} else if (lItem.getType() == WishlistPromoItem.Type.SUGGESTION) {
			aView.setOnClickListener(null);
		}
	}
	
	@Override
	public int getViewType() {
		return 3;
	}
}
