/*
 * Binds a product row of the current smartlist: amount, description, a brand badge for branded
 * products, and a checkbox. The checkbox and strikethrough both follow whether SmartlistManager
 * reports the item in the list whose id is stored in preferences. When isInShop is true, the
 * checkbox is disabled for items the cart handler already holds as shopped. The created view is
 * tagged with view type 1, and the checked listener is held weakly.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.util.BrandResources;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

import java.lang.ref.WeakReference;

public class SmartlistItemDto extends AbstractDto<SmartlistItem> {
	
	private static final long serialVersionUID = -76843513431204726L;

	WeakReference<SmartlistItemCheckedListener> listener;
	
	/**
	 * Field initializers run before the constructor body, so the session's SmartlistManager is
	 * fetched when the dto is built, not at bind time.
	 */
	protected final SmartlistManager smartlistService = AppRegistry.getSession().getSmartlistManager();
	/**
	 * Switches on the cart check that can disable the checkbox.
	 */
	private boolean isInShop;
	
	public SmartlistItemDto(SmartlistItem item, SmartlistItemCheckedListener listener, boolean isInShop) {
		super(item);
		setListener(listener);
		this.isInShop = isInShop;
	}
	
	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<SmartlistItem, AbstractDto<SmartlistItem>> adapter) {
		final View dto = LayoutInflater.from(context)
				.inflate(Layout.smartlist_item_row, null);

		// Stores the view type (1) on the view as its tag.
		dto.setTag(getViewType());
		
		return dto;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<SmartlistItem, AbstractDto<SmartlistItem>> adapter) {
		
		ViewUtils.setText(view, ViewIds.shoplist_item_amount_textview, Integer.toString(getItem().getAmount()));
		TextView itemDescription = (TextView) ViewUtils.findView(view, ViewIds.shoplist_item_description_textview);
		itemDescription.setText(getItem().getDescription());
		CheckBox itemChecked = (CheckBox) view.findViewById(ViewIds.shoplist_item_bought_checkbox);
		// Both branches set the strikethrough and the checked state, so a view bound earlier keeps
		// neither.
		if(isInSmartlist(context)) {
			
			// OR adds only the strikethrough bit and keeps the other paint flags; the AND-NOT in
			// the other branch clears only that bit.
			itemDescription.setPaintFlags(itemDescription.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			itemChecked.setChecked(true);
			
		} else {
			
			itemDescription.setPaintFlags(itemDescription.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			itemChecked.setChecked(false);
			
		}
		
		if(!isInShop) {
			
			itemChecked.setEnabled(true);
			
		} else {
			
			// In the shop the checkbox is enabled only while the cart has no shopped item with
			// this code; an item already scanned makes it disabled.
			itemChecked.setEnabled(!isInShopList());
			
		}
		
		ImageView brandBadge = (ImageView) ViewUtils.findView(view, ViewIds.shoplist_item_brand_badge_imageview);
		
		if(getItem().isBrandedProduct()) {
			
			brandBadge.setVisibility(View.VISIBLE);
			// The badge drawable is chosen from the item's brand by BrandResources.
			brandBadge.setImageResource(BrandResources.getBrandDrawable(getItem().getBrand(), context));
			
		} else {
		
			brandBadge.setVisibility(View.GONE);
			
		}
		
		itemChecked.setOnClickListener(new SmartlistItemCheckListener(this, itemChecked));
		
		view.setOnClickListener(new SmartlistItemClickListener(this, adapter));
	
	}
	
	private boolean isInSmartlist(Context context) {
		
		// Membership is checked against the smartlist id read from preferences on each call, so it
		// follows a change of the current list.
		return smartlistService.isItemInList(context, SmartBipApplication.getPreferences().getSmartlistId(), getItem());
		
	}
	
	private boolean isInShopList() {
		
		// A null result from the lookup by product code means the item is not in the cart.
		return AppRegistry.getSession().getCartHandler().findShoppedItem(getItem().getCode()) != null;
		
	}
	
	
	// LISTENER DEFINITION
	public void setListener(SmartlistItemCheckedListener listener) {
		this.listener = new WeakReference<SmartlistItemCheckedListener>(listener);
	}
	
	@Override
	public int getViewType() {
	
		// Returns 1, the same value as WishlistBaseItemDto; createView stores it as the view's
		// tag.
		return 1;
		
	}

}
