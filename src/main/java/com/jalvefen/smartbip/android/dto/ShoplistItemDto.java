/*
 * Binds a shopping-list row whose layout depends on adapter.isSelectable(). In selectable mode the
 * grabber icon and delete button are shown and the amount and bought checkbox are hidden;
 * otherwise the reverse holds. The checkbox and delete button get new ShoplistItemCheckListener
 * and ShoplistItemClickListener instances on every bind, each given this dto and the adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.ShoplistItem;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ShoplistItemDto extends AbstractDto<ShoplistItem>{

	private static final long serialVersionUID = -76843513431204726L;



	public ShoplistItemDto(ShoplistItem item) {
		super(item);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<ShoplistItem, AbstractDto<ShoplistItem>> adapter) {
		return LayoutInflater.from(context).inflate(Layout.shoplist_row, null);
	}



	@Override
	public void bindView(Context context, View view, int position,	DtoListAdapter<ShoplistItem, AbstractDto<ShoplistItem>> adapter) {
		// Despite its variable name, this is the grabber icon, shown only in selectable mode.
		ImageView todeleteImageview = (ImageView) view.findViewById(ViewIds.shoplist_item_grabber_icon);
		if (adapter.isSelectable()){
			todeleteImageview.setVisibility(View.VISIBLE);
		}else{
			todeleteImageview.setVisibility(View.GONE);
		}
		
		TextView descTextview = (TextView) view.findViewById(ViewIds.shoplist_item_description_textview);
		descTextview.setText(getItem().getDescription());
		
		
		TextView amountTextview = (TextView) view.findViewById(ViewIds.shoplist_item_amount_textview);
		// An amount of 3 is shown as "3".
		amountTextview.setText(Integer.toString(getItem().getAmount()));
		if (adapter.isSelectable()){
			amountTextview.setVisibility(View.GONE);
		}else{
			amountTextview.setVisibility(View.VISIBLE);
		}
		
		CheckBox boughtCheckbox = (CheckBox) view.findViewById(ViewIds.shoplist_item_bought_checkbox);
		// The checked state is reset from isInBasket on every bind, before the listener is
		// attached.
		boughtCheckbox.setChecked(getItem().isInBasket());
		
		if (adapter.isSelectable()){
			boughtCheckbox.setVisibility(View.GONE);
		}else{
			boughtCheckbox.setVisibility(View.VISIBLE);
		}
		// A new listener replaces the old one on each bind, so a click always acts on the item
		// most recently bound to this view.
		boughtCheckbox.setOnClickListener(new ShoplistItemCheckListener(this, boughtCheckbox, adapter));
		
		
		
		ImageButton deleteButton = (ImageButton) view.findViewById(ViewIds.shoplist_item_delete_button);
		if (adapter.isSelectable()){
			deleteButton.setVisibility(View.VISIBLE);
		}else{
			deleteButton.setVisibility(View.GONE);
		}
		// The delete listener is attached in both modes, although the button is visible only when
		// the adapter is selectable.
		deleteButton.setOnClickListener(new ShoplistItemClickListener(this, adapter));
			
	}
	
}
