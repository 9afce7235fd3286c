/*
 * Placeholder row in a shop advice list. It keeps ShopAdviceDto's type, carries no content, and
 * inflates the empty_dto layout. Binding only clears any click listener, so a row recycled from a
 * real shop advice entry stops reacting to taps.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class EmptyDto extends ShopAdviceDto {

	private static final long serialVersionUID = 8484112513196146890L;
	protected static final String TAG3 = EmptyDto.class.getSimpleName();
	
	public EmptyDto(ShopAdvice shopAdvice, boolean markerEnabled) {
		super(null, shopAdvice, markerEnabled);
	}

	@Override
    public int getLayoutId() {
        return 0;
    }
	
    @Override
    public View createView(Context context, DtoListAdapter<ShopAdvice, AbstractDto<ShopAdvice>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.empty_dto, null);
        return view;
    }
    
    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<ShopAdvice, AbstractDto<ShopAdvice>> adapter) {
        view.setOnClickListener(null);
    }

}
