/*
 * Base class for wishlist item rows: holds a Picasso instance, an item listener and a section
 * toggle listener, and gives subclasses applyStrikethrough. createView returns null and bindView
 * does nothing, so a subclass must override both for a row to appear.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class WishlistBaseItemDto extends AbstractDto<WishlistBaseItem> {

	private static final long serialVersionUID = 3262030893915903823L;
	protected static final String TAG= WishlistBaseItemDto.class.getSimpleName();
	
	/**
	 * Held strongly, unlike the weak references in the other dtos; it stays null until setListener
	 * is called.
	 */
	protected WishlistItemListener listener = null;
	/**
	 * Set by the constructor; subclasses read it to decide whether the section is in editing mode.
	 */
	protected WishlistSectionListener toggleListener = null;
	protected Picasso picasso;
	
	public WishlistBaseItemDto(Picasso picasso, WishlistBaseItem item, WishlistSectionListener toggleListener) {
		super(item);
		this.toggleListener = toggleListener;
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> adapter) {
		return null;
	}
	
	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<WishlistBaseItem, AbstractDto<WishlistBaseItem>> adapter) {}
	
	protected void applyStrikethrough(TextView titleTextview, boolean checked) {
		// Checked adds the strikethrough bit and unchecked clears it; all other paint flags are
		// kept.
		titleTextview.setPaintFlags(!checked ? titleTextview.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG : 
			titleTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void setListener(WishlistItemListener listener) {
		this.listener = listener;
	}
	
	@Override
	public int getViewType() {
		
		// Returns 1 by default; WishlistGenericItemDto overrides it with 2.
		return 1;
		
	}
	
}
