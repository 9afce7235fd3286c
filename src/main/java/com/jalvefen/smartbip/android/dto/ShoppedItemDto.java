/*
 * Binds one basket row from a ShoppedItem: description, element count, line total, scan code and
 * an optional promo message. Every field is written through ViewUtils by view id, and the promo
 * view's visibility is reset on each bind.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ShoppedItemDto extends AbstractDto<ShoppedItem>{

	private static final long serialVersionUID = -76843513431204726L;
	
	public ShoppedItemDto(ShoppedItem item) {
		super(item);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<ShoppedItem, AbstractDto<ShoppedItem>> adapter) {
		final View dto = LayoutInflater.from(context).inflate(Layout.basket_list_row, null);
		return dto;
	}

	@Override
	public void bindView(Context context, View view, int position,	DtoListAdapter<ShoppedItem, AbstractDto<ShoppedItem>> adapter) {

		ShoppedItem item = getItem();
		ViewUtils.setText(view, ViewIds.basket_item_description_textview, item.getDescription());
		// The count is shown as a plain integer, for example "3".
		ViewUtils.setText(view, ViewIds.basket_item_amount_textview, Integer.toString(item.getElementsNumber()));

		// The line total is the net unit price times the element count, computed in double; 1.20 ×
		// 3 gives 3.60 before CurrencyFormatter formats it as euros.
		double totalPrices = item.getItemNetPrice() * item.getElementsNumber();
		
		String totalPricesString = CurrencyFormatter.formatEuro(context, totalPrices);
		ViewUtils.setText(view, ViewIds.basket_item_price_textview, totalPricesString);
		// The scan code is shown as given, next to the price.
		ViewUtils.setText(view, ViewIds.basket_item_code_textview, item.getScanCode());
		
		String messagePromoDiscount = item.getMessagePromoDiscount();
		// A null or empty message hides the promo text view, as a reused row may still show one;
		// a non-empty one makes it visible and sets its text.
		if(messagePromoDiscount!=null && messagePromoDiscount.length()>0){
			ViewUtils.setVisibility(view, ViewIds.basket_item_promo_textview, View.VISIBLE);
			ViewUtils.setText(view, ViewIds.basket_item_promo_textview, messagePromoDiscount);
		} else {
			ViewUtils.setVisibility(view, ViewIds.basket_item_promo_textview, View.GONE);
		}
	}

}
