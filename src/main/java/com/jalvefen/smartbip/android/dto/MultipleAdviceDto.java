/*
 * Renders one list row that holds several shop advices side by side. bindView empties the row's
 * items container, then builds a ShopAdviceDto for each model in the MultipleModel. Each one is
 * inflated and bound directly, with no adapter, and added with an equal layout weight.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.MultipleModel;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.domain.models.AbstractModel;
import it.app3.android.libs.ui.dto.AbstractDto;

public class MultipleAdviceDto extends AbstractDto<MultipleModel> {

	private static final long serialVersionUID = 7307346152159994349L;
	
	protected static final String TAG = MultipleAdviceDto.class.getSimpleName();
	private Picasso picasso;

	public MultipleAdviceDto(Picasso picasso, MultipleModel item) {
		super(item);
		this.picasso = picasso;
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public int getViewType() {
		// Row type 1; the section subclass returns 2, and createView stores this value as the row
		// view's tag.
		return 1;
	}

	@Override
	public View createView(Context context, DtoListAdapter<MultipleModel, AbstractDto<MultipleModel>> dtoAdapter) {
		View rowView = LayoutInflater.from(context).inflate(Layout.multiple_model_row, null);
		rowView.setTag(getViewType());
		return rowView;
	}

	@Override
	public void bindView(Context context, View rowView, int position, DtoListAdapter<MultipleModel, AbstractDto<MultipleModel>> dtoAdapter) {
		ViewGroup itemsLayout = (ViewGroup) rowView.findViewById(ViewIds.items_layout);
		// Clearing first matters because a reused row still holds the child views of the item it
		// showed before.
		itemsLayout.removeAllViews();
		
		// One params object with weight 0.5 is shared by every child, so two children split the
		// row evenly.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
		
		for (AbstractModel model : getItem().getItems()) {
			// Every model in the list is cast to ShopAdvice, so any other model type throws
			// ClassCastException here.
			ShopAdviceDto dto = new ShopAdviceDto(picasso, (ShopAdvice) model, true);
			
			View view = dto.createView(context, null);
			view.setLayoutParams(params);
			dto.bindView(context, view, 0, null);
			itemsLayout.addView(view);
			
			view.setOnClickListener(new MultipleAdviceClickListener(this, context, model));
			
			// a lone item gets an empty cell beside it so it keeps half the row width
			if (getItem().getItems().size() == 1) {
				EmptyDto emptyDto = new EmptyDto(null, true);
				View emptyView = emptyDto.createView(context, null);
				emptyDto.bindView(context, emptyView, 0, null);
				emptyView.setLayoutParams(params);
				itemsLayout.addView(emptyView);
			}
		}
	}

}
