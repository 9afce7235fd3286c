/*
 * Renders one filter in the product filter list, using the shared filter row layout. Category
 * filters show their name, and every filter is styled as selected or not from what the product
 * list view's applyFilter returns for it.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.view.products.ProductListView;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ProductFilterDto extends FilterDto {
	
	private static final long serialVersionUID = -1840434690564232719L;
	
	private ProductListView productService = AppRegistry.getSession().getProductListView();

	public ProductFilterDto(Filter item) {
		super(item);
	}

	@Override
	public View createView(Context context, DtoListAdapter<Filter, AbstractDto<Filter>> dtoAdapter) {
		View rowView = LayoutInflater.from(context).inflate(Layout.filter_row, null);
		// Tags the row view with the value from getViewType, which this class inherits rather than
		// overrides.
		rowView.setTag(getViewType());
		return rowView;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Filter, AbstractDto<Filter>> dtoAdapter) {
		ImageView coverView = (ImageView) view.findViewById(ViewIds.filter_urlcover_imageview);
		TextView titleView = (TextView) view.findViewById(ViewIds.filter_title_textview);
		TextView dateView = (TextView) view.findViewById(ViewIds.filter_date_textview);
		View backgroundView = view.findViewById(ViewIds.filter_row_background_layout);
		
		// Only Category filters get a title here, and their cover and date views are hidden.
		if (getItem() instanceof Category) {
			Category category = (Category) getItem();

			coverView.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);

			titleView.setText(category.getName());
		}

		// Both branches set the background and the text colour, so a reused row never keeps the
		// previous filter's selection style: true gives the selected background with white text,
		// and false gives the plain background with the default colour.
		if (productService.applyFilter(getItem())) {
			backgroundView.setBackgroundResource(DrawableResources.bg_filter_selected);
			titleView.setTextColor(context.getResources().getColor(ColorResources.white));
		} else {
			backgroundView.setBackgroundResource(DrawableResources.bg_filter);
			titleView.setTextColor(context.getResources().getColor(ColorResources.default_color));
		}
	}
}
