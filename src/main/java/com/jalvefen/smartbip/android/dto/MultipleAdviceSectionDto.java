/*
 * Renders a titled section header in the same list as the advice rows. It inherits from
 * MultipleAdviceDto but replaces the view type, the layout and the binding, and shows only the
 * title.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.MultipleModel;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class MultipleAdviceSectionDto extends MultipleAdviceDto {

	private static final long serialVersionUID = 8484112513196146890L;
	
	protected static final String TAG4 = MultipleAdviceSectionDto.class.getSimpleName();
	private final String title;

	public MultipleAdviceSectionDto(MultipleModel model, String title) {
		// No Picasso is passed because this header loads no images; the model is kept, but
		// bindView never reads it.
		super(null, model);
		this.title = title;
	}

	@Override
	public int getViewType() {
		return 2;
	}

	@Override
	public View createView(Context context, DtoListAdapter<MultipleModel, AbstractDto<MultipleModel>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.multiple_advice_section_dto, null);
		view.setTag(getViewType());
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<MultipleModel, AbstractDto<MultipleModel>> dtoAdapter) {
		// Clears any click listener left on a reused view, so the header itself is not clickable.
		view.setOnClickListener(null);
		TextView titleView = (TextView) view.findViewById(ViewIds.multiple_advice_section_title_textview);
		titleView.setText(title);
	}

}
