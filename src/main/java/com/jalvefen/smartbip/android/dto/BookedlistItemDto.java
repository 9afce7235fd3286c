/*
 * Renders one product line of a booked list: its description, quantity text, unit, line total and
 * unit price, plus a checkbox that mirrors the item's checked flag. The owning Bookedlist is
 * passed in so the row can use the list's state to decide whether the checkbox is enabled. Clicks
 * on the row go to a BookedlistItemClickListener built with this dto and the adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.Bookedlist.State;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class BookedlistItemDto extends AbstractDto<BookedlistItem> {

	private static final long serialVersionUID = 8235867800085676451L;
	/**
	 * The owning list, read only for its state while binding.
	 */
	private Bookedlist list;

    public BookedlistItemDto(BookedlistItem item, Bookedlist list) {
        super(item);
        this.list = list;
    }
    
    /**
     * Returns the plain amount when the editable quantity is zero or equals the amount, and
     * otherwise "editable/amount". For example, an editable quantity of 3 on an amount of 5 shows
     * 3/5.
     */
    private String getAmountText() {
    	if(getItem().getEditableQuantity() == 0 || getItem().getAmount() == getItem().getEditableQuantity()){
    		return String.valueOf(getItem().getAmount());
    	}else{
    		return getItem().getEditableQuantity()+"/"+getItem().getAmount();
    	}
	}

	@Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(Context context, DtoListAdapter<BookedlistItem, AbstractDto<BookedlistItem>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.bookedlist_item_row, null);
        return view;
    }

    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<BookedlistItem, AbstractDto<BookedlistItem>> adapter) {
    	TextView descriptionView = (TextView) ViewUtils.findView(view, ViewIds.bookedlist_item_description_textview);
    	CheckBox checkBox = (CheckBox) ViewUtils.findView(view, ViewIds.bookedlist_item_checkbox);
    	descriptionView.setText(String.valueOf(getItem().getDescriptionShort()));
    	ViewUtils.setText(view, ViewIds.bookedlist_item_amount_textview, getAmountText());
    	ViewUtils.setText(view, ViewIds.bookedlist_item_um_qty_textview, getItem().getAmountUm()!=null?getItem().getAmountUm().name():"");
    	double price = getItem().getPrice();
    	// The checkbox is enabled only when the list has a state that is neither NEW nor
    	// TO_BE_PREPARED. A null state also disables it.
    	ViewUtils.setEnabled(view, ViewIds.bookedlist_item_checkbox, list.getState()!=null && (list.getState()!=State.NEW) && (list.getState()!=State.TO_BE_PREPARED));
    	// Both branches set the strike-through and the checkbox explicitly, because a recycled row
    	// may still carry the previous item's look. Only the strike-through bit is toggled, and
    	// the other paint flags are kept.
    	if(item.isChecked()){
    		descriptionView.setPaintFlags(descriptionView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    		checkBox.setChecked(true);
    	}else{
    		descriptionView.setPaintFlags(descriptionView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
    		checkBox.setChecked(false);	
    	}
    	// The price field shows the total from calculateTotalPrice. The per-unit price read above
    	// is used only in the unit price line below.
    	ViewUtils.setText(view, ViewIds.bookedlist_item_price_textview, CurrencyFormatter.formatEuro(context, getItem().calculateTotalPrice()));
    	// The unit price line is written only when a unit is present. Otherwise the text is
    	// cleared.
    	if(getItem().getUm()!=null){
    		ViewUtils.setText(view, ViewIds.bookedlist_item_price_um_textview, CurrencyFormatter.formatEuro(context,price)+" al "+getItem().getUm().name());
    	}else{
    		ViewUtils.setText(view, ViewIds.bookedlist_item_price_um_textview, "");
    	}
    	view.setOnClickListener(new BookedlistItemClickListener(this, adapter));
    }

}
