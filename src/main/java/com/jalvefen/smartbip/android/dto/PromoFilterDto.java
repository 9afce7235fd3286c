/*
 * Renders one filter in the promotions filter list, using the shared filter row layout. Every
 * filter shows its name. Category filters hide the cover and date views, while Flyer filters show
 * a leaflet thumbnail and a validity range. The row is styled as selected when the promo data
 * source reports the filter as selected, and both that data source and the content service are
 * taken from the app session when the DTO is built.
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
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class PromoFilterDto extends FilterDto {
	
	private static final long serialVersionUID = 7730954287756972954L;
	
	protected final PromoDataSource promoService = AppRegistry.getSession().getPromoDataSource();
	protected final ContentService cmsService = AppRegistry.getSession().getContentService();
	private Picasso picasso;

	public PromoFilterDto(Picasso picasso, Filter item) {
		super(item);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		// Zero here; the row layout is chosen in createView.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Filter, AbstractDto<Filter>> dtoAdapter) {
		View rowView = LayoutInflater.from(context).inflate(Layout.filter_row, null);
		rowView.setTag(getViewType());
		return rowView;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Filter, AbstractDto<Filter>> dtoAdapter) {
		ImageView coverView = (ImageView) view.findViewById(ViewIds.filter_urlcover_imageview);
		TextView titleView = (TextView) view.findViewById(ViewIds.filter_title_textview);
		TextView dateView = (TextView) view.findViewById(ViewIds.filter_date_textview);
		View backgroundView = view.findViewById(ViewIds.filter_row_background_layout);

		// Set before the type checks so every filter kind gets its name, unlike the product filter
		// row, which titles only categories.
		titleView.setText(getItem().getName());
		
		if (getItem() instanceof Category) {

			coverView.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			
		} else if (getItem() instanceof Flyer) {
			Flyer flyer = (Flyer) getItem();

			// Visibility is set explicitly because a reused row may have had these views hidden by
			// an earlier category bind.
			coverView.setVisibility(View.VISIBLE);
			
			// Uses the first image only; get(0) throws IndexOutOfBoundsException if a flyer filter
			// arrives with no images.
			String leafletUrl = cmsService.getLeafletThumbUrl() + flyer.getImages().get(0);
			picasso.load(leafletUrl).placeholder(DrawableResources.placeholder_square).into(coverView);
			
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(String.format(context.getString(StringResourceIds.filter_validity),
					FormatUtils.formatDayFirst(flyer.getValidity().getStart()),
					FormatUtils.formatDayFirst(flyer.getValidity().getEnd())));
		}

		// Selected filters get the highlighted background and a white title, and others get the
		// plain background and the default colour, so both states are reset on every bind.
		if (promoService.isFilterSelected(getItem())) {
			backgroundView.setBackgroundResource(DrawableResources.bg_filter_selected);
			titleView.setTextColor(context.getResources().getColor(ColorResources.white));
		} else {
			backgroundView.setBackgroundResource(DrawableResources.bg_filter);
			titleView.setTextColor(context.getResources().getColor(ColorResources.default_color));
		}
	}
}
