/*
 * Renders one shop advice as a list row: createView inflates the row and bindView fills it,
 * choosing one of three sub-layouts from the advice's type. When the row is not inside a grouped
 * display, bindView reads the previous adapter entry to decide whether this row opens a section.
 * It also calls buildCountHeader, which scans every adapter entry to count advices of the same
 * type for the header text. Equality and hash code follow the wrapped advice, so two wrappers
 * around equal advices compare equal.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice;
import com.jalvefen.smartbip.android.models.shop.ShopAdvice.Type;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ShopAdviceDto extends AbstractDto<ShopAdvice> {
	
	private static final long serialVersionUID = -4082031474685286755L;
	
	protected static final String TAG = ShopAdviceDto.class.getSimpleName();
	
	private Picasso picasso;
	/**
	 * Set once at construction; when true the section header is hidden and no neighbouring entries
	 * are read.
	 */
	private final boolean inMultipleDto;

	public ShopAdviceDto(Picasso picasso, ShopAdvice item, boolean inMultipleDto) {
		super(item);
		this.inMultipleDto = inMultipleDto;
		this.picasso = picasso;
	}
	
	@Override
	public int getLayoutId() {
		// Returns 0; the row's view comes from the inflation in createView instead.
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<ShopAdvice, AbstractDto<ShopAdvice>> adapter) {
		return LayoutInflater.from(context).inflate(Layout.shop_advice_dto, null);
	}
	
	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<ShopAdvice, AbstractDto<ShopAdvice>> adapter) {
		
		ShopAdvice item = getItem();
		
		ImageView headerImage = (ImageView) view.findViewById(ViewIds.shop_advice_dto_header_imageview);
		View headerLayout = view.findViewById(ViewIds.shop_advice_dto_header_layout);
		TextView headerText = (TextView) view.findViewById(ViewIds.shop_advice_dto_header_textview);
		
		if(inMultipleDto) {
		
			headerLayout.setVisibility(View.GONE);
			
		} else {
			
			// a section header is shown for the first advice of each type
			ShopAdvice previousAdvice;
			// Position 0 has no previous entry, so the first row always gets a header.
			if(position <= 0) {
				
				previousAdvice = null;
				
			} else {
				
				// Every adapter entry must be a ShopAdviceDto, otherwise this cast throws
				// ClassCastException.
				ShopAdviceDto adviceDto = (ShopAdviceDto) adapter.getItem(position - 1);
				previousAdvice = adviceDto.getItem();
				
			}
			
			// Example with types [NEWS, NEWS, APPOINTMENT]: row 0 gets a header without the image,
			// row 1 gets none, and row 2 gets a header with the image.
			if(previousAdvice == null) {
				
				headerLayout.setVisibility(View.VISIBLE);
				headerImage.setVisibility(View.GONE);
				// The count covers every entry of this type in the whole adapter, not only the
				// contiguous run that follows.
				headerText.setText(buildCountHeader(item, adapter, context));
				
			} else if(previousAdvice.getType() != item.getType()) {
				
				headerLayout.setVisibility(View.VISIBLE);
				headerImage.setVisibility(View.VISIBLE);
				headerText.setText(buildCountHeader(item, adapter, context));
				
			} else {
				
				// Each branch sets the header visibility explicitly, so a view bound earlier keeps
				// no header from a previous item.
				headerLayout.setVisibility(View.GONE);
				
			}
		
		}
		
		// APPOINTMENT and NEWS have their own branches, and every other type falls through to the
		// tip/initiative layout; each branch sets all three sub-layouts and the divider.
		if(item.getType() == Type.APPOINTMENT) {
			
			view.findViewById(ViewIds.shop_advice_dto_news_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_appointment_layout).setVisibility(View.VISIBLE);
			view.findViewById(ViewIds.shop_advice_dto_tip_initiative_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_divider_shadow).setVisibility(View.VISIBLE);
			
			((TextView) view.findViewById(ViewIds.shop_advice_dto_appointment_title_textview)).setText(item.getTitle());
			((TextView) view.findViewById(ViewIds.shop_advice_dto_appointment_subtitle_textview)).setText(item.getSubtitle());
			
			// Picasso shows the placeholder drawable while the thumbnail at this URL loads.
			picasso.load(item.getThumbUrl())
			.placeholder(DrawableResources.loading_image_placeholder)
			.into((ImageView) view.findViewById(ViewIds.shop_advice_dto_appointment_thumb_imageview));
			
		} else if(item.getType() == Type.NEWS) {
			
			view.findViewById(ViewIds.shop_advice_dto_news_layout).setVisibility(View.VISIBLE);
			view.findViewById(ViewIds.shop_advice_dto_appointment_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_tip_initiative_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_divider_shadow).setVisibility(View.VISIBLE);
			
			((TextView) view.findViewById(ViewIds.shop_advice_dto_news_title_textview)).setText(item.getTitle());
			((TextView) view.findViewById(ViewIds.shop_advice_dto_news_subtitle_textview)).setText(item.getSubtitle());
			
		} else {
			
			view.findViewById(ViewIds.shop_advice_dto_news_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_appointment_layout).setVisibility(View.GONE);
			view.findViewById(ViewIds.shop_advice_dto_tip_initiative_layout).setVisibility(View.VISIBLE);
			// The divider shadow is hidden only in the tip/initiative branch.
			view.findViewById(ViewIds.shop_advice_dto_divider_shadow).setVisibility(View.GONE);
			
			((TextView) view.findViewById(ViewIds.shop_advice_dto_tip_initiative_title_textview)).setText(item.getTitle());
			
			picasso.load(item.getThumbUrl())
				.placeholder(DrawableResources.loading_image_placeholder)
				.into((ImageView) view.findViewById(ViewIds.shop_advice_dto_tip_initiative_imageview));
			
		}
		
	}
	
	/**
	 * Builds "<count> <type label>" by walking all adapter items, which is linear in the list size
	 * on each header bind; with 3 NEWS and 2 APPOINTMENT entries, a NEWS header reads "3 "
	 * followed by the news label.
	 */
	private String buildCountHeader(ShopAdvice adv, DtoListAdapter<ShopAdvice, AbstractDto<ShopAdvice>> adapter, Context context) {
		
		int count = 0;
		
		for(AbstractDto<ShopAdvice> dto : adapter.getItems()) {
			
			// Every entry's item and type must be non-null here, since getType().equals is called
			// on each one.
			count = dto.getItem().getType().equals(adv.getType()) ? count+1 : count;
			
		}
		
		return Integer.toString(count) + " " + ShopAdvice.getTypeLabel(adv.getType(), context);
		
	}
	
	@Override
	public boolean equals(Object obj) {
	 
		// An item of null makes this wrapper unequal to everything, including itself.
		if(obj == null || !(obj instanceof ShopAdviceDto) || getItem() == null) return false;
		
		ShopAdviceDto dto = (ShopAdviceDto) obj;
		
		return getItem().equals(dto.getItem());
		
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null item and otherwise the item's hash, which keeps it consistent with
		// equals.
		return getItem() != null ? getItem().hashCode() : 0;
	}

}
