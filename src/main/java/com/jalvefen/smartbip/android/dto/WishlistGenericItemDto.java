/*
 * Binds a generic wishlist item row (view type 2): name, suggestion count, delete button, and a
 * checkbox with strikethrough, both following WishlistService.isItemPresent. Editing mode comes
 * from toggleListener.isToggled(). Editing hides and disables the checkbox, removes its click
 * listener and the row's, and shows the delete button. The isSuggestionDisplayed flag, set from
 * outside, also hides the checkbox.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class WishlistGenericItemDto extends WishlistBaseItemDto {

	private static final long serialVersionUID = 8641516976654163955L;
	protected static final String TAG5= WishlistGenericItemDto.class.getSimpleName();
	
	protected final WishlistService wishlistService = AppRegistry.getSession().getWishlistService();
	private boolean isSuggestionDisplayed = false;

	public WishlistGenericItemDto(WishlistBaseItem item, WishlistSectionListener toggleListener) {
		// The base class receives a null Picasso; this row loads no images.
		super(null, item, toggleListener);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> adapter) {
		final View dto = LayoutInflater.from(context).inflate(Layout.wish_generic_row, null);		
		dto.setTag(getViewType());
		return dto;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> adapter) {

		// The wrapped item must be a WishlistGenericItem, otherwise this cast throws
		// ClassCastException.
		WishlistGenericItem item = (WishlistGenericItem) getItem();

		// With no toggle listener the row is never in editing mode.
		boolean isEditing = toggleListener != null ? toggleListener.isToggled() : false;

		TextView descriptionTextview = (TextView) view.findViewById(ViewIds.wish_generic_row_title_textview);
		TextView counterElementsTextview = (TextView) view.findViewById(ViewIds.wish_generic_row_suggestions_count_textview);
		Button deleteItem = (Button) view.findViewById(ViewIds.wish_generic_row_trash_imageview);
		CheckBox itemChecked = (CheckBox) view.findViewById(ViewIds.wish_generic_row_checkbox);
		

		descriptionTextview.setText(item.getName());
		// Shows the number of suggestions, for example "5" for five entries.
		counterElementsTextview.setText(Integer.toString(item.getSuggestions().size()));
		// Presence is queried on each bind and drives both the checkbox and the strikethrough.
		boolean isChecked = wishlistService.isItemPresent(context, item);
		itemChecked.setChecked(isChecked);
		applyStrikethrough(descriptionTextview, isChecked);
		// Hidden when either editing or the suggestions are displayed; shown only when both are
		// false.
		itemChecked.setVisibility(isEditing || isSuggestionDisplayed ? View.GONE : View.VISIBLE);
		
		deleteItem.setVisibility(View.GONE);
		deleteItem.setVisibility(isEditing ? View.VISIBLE : View.GONE);
		deleteItem.setText(context.getString(StringResourceIds.delete).toUpperCase());
		
		// While editing the checkbox has no listener and is also disabled.
		itemChecked.setOnClickListener(isEditing ? null : new GenericItemCheckListener(this, descriptionTextview, itemChecked, item));
		itemChecked.setEnabled(isEditing ? false : true);
		
		// The delete listener is attached in both modes, although the button is visible only while
		// editing.
		deleteItem.setOnClickListener(new GenericItemDeleteListener(this, item));
		// Outside editing, a row click goes to GenericItemSuggestionListener, which receives this
		// dto, the item, the adapter and the row view.
		view.setOnClickListener(isEditing ? null : new GenericItemSuggestionListener(this, item, adapter, view));

	}
	
	
	/**
	 * The setter does not rebind; the checkbox visibility changes only on the next bindView.
	 */
	public void setSuggestionDisplayed(boolean isSuggestionDisplayed) {
		this.isSuggestionDisplayed = isSuggestionDisplayed;
	}
	
	@Override
	public int getViewType() {
		
		// Type 2 sets these rows apart from the base type 1; createView stores it as the view's
		// tag.
		return 2;
		
	}


	public boolean isSuggestionDisplayed() {
		return isSuggestionDisplayed;
	}

}
