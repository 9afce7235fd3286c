/*
 * Renders a communication as a list row with its title and a circular thumbnail. The content
 * service is taken from the app session when the dto is created and supplies the thumbnail base
 * address, to which the item's image name is appended. The image is loaded with the given Picasso
 * and cropped to a circle, and clicks go to a ComunicationClickListener holding this dto and the
 * adapter.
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
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.ui.widgets.CircleTransformation;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ComunicationDto extends AbstractDto<Comunication> {

	private static final long serialVersionUID = 7351666223911059700L;
	/**
	 * Read from the session once per dto, so the session must be set up before communications are
	 * listed.
	 */
	protected final ContentService cmsService = AppRegistry.getSession().getContentService();
	private Picasso picasso;
	
    public ComunicationDto(Picasso picasso, Comunication item) {
        super(item);
        this.picasso = picasso;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(Context context, DtoListAdapter<Comunication, AbstractDto<Comunication>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.comunication_row, null);
        return view;
    }

    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<Comunication, AbstractDto<Comunication>> adapter) {

    	ViewUtils.setText(view, ViewIds.comunication_row_title_textview, getItem().getTitle());
		String imageUrl = cmsService.getContentsThumbUrl()+getItem().getImage();
		// The circular placeholder is shown while the image loads. The loaded bitmap then passes
		// through CircleTransformation before it is displayed.
		picasso.load(imageUrl).placeholder(DrawableResources.placeholder_circle).transform(new CircleTransformation(null, 0)).into((ImageView)view.findViewById(ViewIds.comunication_row_imageview));
		view.setOnClickListener(new ComunicationClickListener(this, adapter));
    }
    
}
