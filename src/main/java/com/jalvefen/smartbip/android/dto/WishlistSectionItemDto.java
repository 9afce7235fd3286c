/*
 * Renders a wishlist section header whose title is chosen by an integer type, plus an edit toggle
 * button. The same type is returned as the layout id, while createView inflates the section row
 * layout and tags it with the view type. The toggle's checked state mirrors the section listener,
 * and taps on it go through SectionToggleListener to onToggle.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class WishlistSectionItemDto extends WishlistBaseItemDto {
	
	private static final long serialVersionUID = -8138488077862151811L;
	protected static final String TAG7 = WishlistSectionItemDto.class.getSimpleName();
	
	/**
	 * This is set once in the constructor. It selects the header text and is also returned as the
	 * layout id.
	 */
	private int type;
	
	public WishlistSectionItemDto(int aType, WishlistBaseItem aItem, WishlistSectionListener aToggleListener) {
		// No image loader is passed, since bindView loads no image.
		super(null, aItem, aToggleListener);
		
		this.type = aType;
	}

	@Override
	public int getLayoutId() {
		return this.type;
	}
	
	@Override
	public View createView(Context aContext, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> aAdapter) {
		LayoutInflater lInf = LayoutInflater.from(aContext);
		View lRet = lInf.inflate(Layout.wish_section_row, null);
		lRet.setTag(getViewType());
		return lRet;
	}
	
	@Override
	public void bindView(Context aContext, View aView, int aPosition, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> aAdapter) {
		TextView lWishSectionTextView = (TextView) aView.findViewById(ViewIds.wish_section_row_textview);
		
		// For example, type 2 shows wishlist_promo_list and 1 shows wishlist_generic_in_list. Type
		// 3 and any other value show wishlist_shop_list.
		switch (type) {
		case 1:
			lWishSectionTextView.setText(aContext.getString(StringResourceIds.wishlist_generic_in_list));
			break;
		case 2:
			lWishSectionTextView.setText(aContext.getString(StringResourceIds.wishlist_promo_list));
			break;
		case 3:
			lWishSectionTextView.setText(aContext.getString(StringResourceIds.wishlist_shop_list));
			break;
		default:
			lWishSectionTextView.setText(aContext.getString(StringResourceIds.wishlist_shop_list));
			break;
		}
		
		ToggleButton lEditModeToggle = (ToggleButton) aView.findViewById(ViewIds.wish_section_on_edit_toogle);
		// Without a section listener, the toggle shows unchecked.
		lEditModeToggle.setChecked(toggleListener != null ? toggleListener.isToggled() : false);
		lEditModeToggle.setOnClickListener(new SectionToggleListener(this));
	}
	
	@Override
	public int getViewType() {
		return 4;
	}
}
