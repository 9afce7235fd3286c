/*
 * Renders a suggested product as a list row with an image, a short description and a euro price.
 * The image is loaded through the Picasso instance passed in. The product list view is fetched
 * from the session once, when the dto is built, and its value is used as the prefix for the item's
 * image path. A BookedlistSuggestionClickListener receives clicks on the row.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class BookedlistItemSuggestionDto extends AbstractDto<BookedlistItem> {

	private static final long serialVersionUID = 8235867800085676451L;
	/**
	 * Taken from the app session at construction, so the session must exist before any of these
	 * dtos is created.
	 */
	protected final ProductListView producsService = AppRegistry.getSession().getProductListView();
	private Picasso picasso;

    public BookedlistItemSuggestionDto(BookedlistItem item, Picasso picasso) {
        super(item);        
        this.picasso = picasso;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(Context context, DtoListAdapter<BookedlistItem, AbstractDto<BookedlistItem>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.bookedlist_item_suggestion_row, null);
        return view;
    }
    
    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<BookedlistItem, AbstractDto<BookedlistItem>> adapter) {
    	
    	// An empty image path is replaced by a fixed placeholder image address. Otherwise the path
    	// is appended to the value taken from the product list view.
    	String imageUrl = getItem().getImageUrl().length()==0?"http://lorempixel.com/100/100/food/":producsService.getSortOrder()+getItem().getImageUrl();
		// The placeholder drawable is shown until the loaded image replaces it in the row's image
		// view.
		picasso.load(imageUrl).placeholder(DrawableResources.placeholder).into((ImageView)view.findViewById(ViewIds.bookedlist_item_suggestion_imageview));
    	ViewUtils.setText(view, ViewIds.bookedlist_item_suggestion_description_textview, String.valueOf(getItem().getDescriptionShort()));    	
    	ViewUtils.setText(view, ViewIds.bookedlist_item_suggestion_price_textview, CurrencyFormatter.formatEuro(context, getItem().getPrice()));
    	view.setOnClickListener(new BookedlistSuggestionClickListener(this, adapter));
    }

}
