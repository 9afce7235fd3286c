/*
 * Section header in a filter list: a FilterDto with no filter item that inflates filter_section
 * and shows the section name given at construction. It reports view type 2, which differs from the
 * 1 of ordinary filter rows, and tags its inflated view with that value.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Filter;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class FilterSectionDto extends FilterDto {

	private static final long serialVersionUID = -4940862496774836120L;
	
	private final String sectionName;

	public FilterSectionDto(String sectionName) {
		// No filter backs a header, so the wrapped item is null.
		super(null);
		this.sectionName = sectionName;
	}
	
    @Override
    public View createView(Context context, DtoListAdapter<Filter, AbstractDto<Filter>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.filter_section, null);
        view.setTag(getViewType());
        return view;
    }
    
    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<Filter, AbstractDto<Filter>> adapter) {	 
    	((TextView) view.findViewById(ViewIds.filter_section_title_textview)).setText(sectionName);
    }
    
    @Override
    public int getViewType() {
    	return 2;
    }

}
