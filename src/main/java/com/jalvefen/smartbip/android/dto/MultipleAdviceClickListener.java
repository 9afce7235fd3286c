/*
 * Opens a shop advice when its row is clicked, handing the stored context and model to
 * ShopUtils.openAdvice.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.View;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.util.ShopUtils;

import it.app3.android.libs.domain.models.AbstractModel;

class MultipleAdviceClickListener implements View.OnClickListener {
	final Context context;
	
	final MultipleAdviceDto dto;
	final AbstractModel model;
	
	MultipleAdviceClickListener(MultipleAdviceDto aDto, Context aContext, AbstractModel aAbstractModel) {
		dto = aDto;
		context = aContext;
		model = aAbstractModel;
	}
	
	@Override
	public void onClick(View v) {
		// The model must be a ShopAdvice. Any other AbstractModel subtype throws
		// ClassCastException at this cast.
		ShopUtils.openAdvice(context, (ShopAdvice) model);
	}
}
