/*
 * List row for a filter, inflated from filter_row with nothing bound to it. createView tags each
 * new view with getViewType, which is 1 here, and FilterSectionDto overrides it to return 2.
 * Ordinary rows and section headers in one filter list can therefore be told apart by view type.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.models.Filter;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class FilterDto extends AbstractDto<Filter> {

	private static final long serialVersionUID = -4968706356370030462L;
	private Picasso picasso;

	public FilterDto(Filter item) {
		super(item);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}
	
    @Override
    public View createView(Context context, DtoListAdapter<Filter, AbstractDto<Filter>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.filter_row, null);
        // The tag records which kind of row the view was inflated for.
        view.setTag(getViewType());
        return view;
    }
    
    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<Filter, AbstractDto<Filter>> adapter) {	 
    	
    }
    
    @Override
    public int getViewType() {
    	return 1;
    }

}
