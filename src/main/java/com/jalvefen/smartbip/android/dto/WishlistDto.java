/*
 * Binds a wishlist row with its title, product count and either a use button or a delete button.
 * Editing mode is read from the weakly held WishlistListener, and a missing or collected listener
 * means not editing. In editing mode the use button is hidden, the delete button is shown and row
 * clicks are removed. Otherwise the use button and the row share a single
 * WishlistActionClickListener created on this bind.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

import java.lang.ref.WeakReference;

public class WishlistDto extends AbstractDto<Wishlist> {
	

	private static final long serialVersionUID = -2575127655937129111L;
	protected final WishlistService wishlistService = AppRegistry.getSession().getWishlistService();
	WeakReference<WishlistListener> listener;

	
	public WishlistDto(Wishlist item, WishlistListener listener) {
		super(item);
		setListener(listener);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Wishlist, AbstractDto<Wishlist>> adapter) {
		return LayoutInflater.from(context).inflate(Layout.wishlist_row, null);
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Wishlist, AbstractDto<Wishlist>> adapter) {

		Wishlist _item = getItem();

		// False when no listener was set or it has been collected, so the row then shows its
		// normal, non-editing state.
		boolean isEditing = listener != null && listener.get() != null ? listener.get().isEditing() : false;

		Button useButton = (Button) view.findViewById(ViewIds.wishlist_row_use_button);
		useButton.setVisibility(isEditing ? View.GONE : View.VISIBLE);

		Button deleteButton = (Button) view.findViewById(ViewIds.wishlist_row_delete_button); 
		deleteButton.setVisibility(isEditing ? View.VISIBLE : View.GONE);
		
		// Sets the delete button's label to the upper-cased delete string by view id.
		ViewUtils.setText(view, ViewIds.wishlist_row_delete_button, context.getString(StringResourceIds.delete).toUpperCase());
		
		// The delete listener is attached in both modes, although the button is visible only while
		// editing.
		deleteButton.setOnClickListener(new WishlistClickListener(this));

		TextView wishlistTitle = (TextView) view.findViewById(ViewIds.wishlist_row_title_textview);
		wishlistTitle.setText(_item.getTitle());

		TextView numProducts = (TextView) view.findViewById(ViewIds.wishlist_row_num_products_textview);
		// The format resource is filled with the item count, so a list of 4 items puts 4 into its
		// placeholder.
		numProducts.setText(String.format(context.getString(StringResourceIds.wishlist_product_number), _item.getItems().size()));

		WishlistActionClickListener wishListener = new WishlistActionClickListener(this, adapter);

		useButton.setOnClickListener(wishListener);
		// Passing null removes any row click listener left from an earlier bind while editing.
		view.setOnClickListener(isEditing ? null : wishListener);

	}
	
	// LISTENER DEFINITION
	public void setListener(WishlistListener listener) {
		this.listener = new WeakReference<WishlistListener>(listener);
	}

}
