/*
 * Renders one flyer as a list row: createView inflates the flyer row layout, and bindView fills it
 * with the cover thumbnail, name and validity dates, then attaches a click listener. The content
 * service is read from the app session when the DTO is built, and the Picasso instance comes from
 * the caller.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class FlyerDto extends AbstractDto<Flyer> {

	private static final long serialVersionUID = 5322160366988079537L;
	
	private ContentService cmsService = AppRegistry.getSession().getContentService();
	private Picasso picasso;

	public FlyerDto(Picasso picasso, Flyer flyer) {
		super(flyer);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		// Zero here; the row layout is picked directly in createView rather than through this id.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<Flyer, AbstractDto<Flyer>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.flyer_row, null);
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Flyer, AbstractDto<Flyer>> dtoAdapter) {
		Flyer flyer = getItem();
		
		if (!flyer.getImages().isEmpty()) {
			// The thumbnail base URL and the first image name are joined with no separator added,
			// and a flyer with no images skips the image load entirely.
			String leafletUrl = cmsService.getLeafletThumbUrl() + flyer.getImages().get(0);
			picasso.load(leafletUrl).placeholder(DrawableResources.placeholder).into((ImageView) view.findViewById(ViewIds.flyer_cover_imageview));
		}
		
		ViewUtils.setText(view, ViewIds.flyer_title_textview, flyer.getName());
		
		// The validity resource string takes two arguments, start date then end date, each
		// formatted day-first.
		String formattedValidity = String.format(context.getString(StringResourceIds.filter_validity),
				FormatUtils.formatDayFirst(flyer.getValidity().getStart()),
				FormatUtils.formatDayFirst(flyer.getValidity().getEnd()));
		ViewUtils.setText(view, ViewIds.flyer_available_textview, formattedValidity);
		
		view.setOnClickListener(new FlyerClickListener(this, dtoAdapter));
	}
}
