/*
 * Renders one promotion as a list row with a square thumbnail, styled discount text, a title and a
 * short validity range, and attaches a click listener. The promo data source comes from the app
 * session when the DTO is built and supplies the thumbnail base URL.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Promo;
import com.jalvefen.smartbip.android.promotions.PromoDataSource;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.jalvefen.smartbip.android.util.PromoTextStyler;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class PromoDto extends AbstractDto<Promo> {

	private static final long serialVersionUID = -4968706356370030462L;
	
	protected final PromoDataSource promoService = AppRegistry.getSession().getPromoDataSource();
	
	private Picasso picasso;
	
	public PromoDto(Picasso picasso, Promo promo) {
		super(promo);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		// Zero here; createView inflates the promo row layout directly.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Promo, AbstractDto<Promo>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.promo_row, null);
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Promo, AbstractDto<Promo>> dtoAdapter) {
		// The base URL and the promo's image path are joined as plain strings, so any slash
		// between them must already be in one of the two values.
		String imageUrl = promoService.getThumbnailBaseUrl() + getItem().getImageUrl();
		picasso.load(imageUrl).placeholder(DrawableResources.placeholder_square).into((ImageView) view.findViewById(ViewIds.promo_imageview));

		TextView discountView = (TextView) ViewUtils.findView(view, ViewIds.promo_discount_textview);
		// PromoTextStyler receives the whole promo and styles this discount view from its data.
		PromoTextStyler.stylePromo(context, getItem(), discountView);
		
		ViewUtils.setText(view, ViewIds.promo_title_textview, getItem().getTitle());
		
		// The short validity resource takes the start date and then the end date, both formatted
		// day-first.
		String formattedValidity = String.format(context.getString(StringResourceIds.filter_short_validity),
				FormatUtils.formatDayFirst(item.getValidity().getStart()),
				FormatUtils.formatDayFirst(item.getValidity().getEnd()));
		ViewUtils.setText(view, ViewIds.promo_validity_textview, formattedValidity);
		
		// The listener receives this DTO, the adapter and the row view.
		view.setOnClickListener(new PromoClickListener(this, dtoAdapter, view));
	}
}
