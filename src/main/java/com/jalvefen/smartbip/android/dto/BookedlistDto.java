/*
 * Renders one booked list as a list row showing its title, a formatted count of its products, and
 * a state line that pairs a state label with the date that matters for that state. bindView picks
 * the date, and for two states a background colour, from the list's state. It then attaches a
 * BookedlistClickListener that holds this dto and the adapter.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class BookedlistDto extends AbstractDto<Bookedlist> {

	private static final long serialVersionUID = 8235867800085676451L;

	public BookedlistDto(Bookedlist item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(Context context, DtoListAdapter<Bookedlist, AbstractDto<Bookedlist>> adapter) {
        View view = LayoutInflater.from(context).inflate(Layout.bookedlist_row, null);
        return view;
    }

    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<Bookedlist, AbstractDto<Bookedlist>> adapter) {

    	ViewUtils.setText(view, ViewIds.bookedlist_title_textview, getItem().getTitle());
    	// A list whose items are null counts as zero products instead of failing.
    	int numItems = getItem().getItems()==null ? 0 : getItem().getItems().size();    	
    	ViewUtils.setText(view, ViewIds.bookedlist_textview_1, String.format(context.getString(StringResourceIds.booked_list_num_products),numItems));
    	String textState = "";
    	String date = "";
    	// Zero is a fully transparent colour, so only the in-preparation and to-be-collected
    	// states tint the row. Setting the colour on every bind also clears a tint left by a
    	// previously bound row.
    	int backgroundColor = 0;
    	switch (getItem().getState()) {
		case NEW:
			// A new list shows its last update date, and falls back to its creation date when it
			// has never been updated.
			if(getItem().getUpdated()!=null){
				date = FormatUtils.formatDayFirst(getItem().getUpdated());
			}else{
				date = FormatUtils.formatDayFirst(getItem().getCreated());
			}			
			textState = "Nuova. Ultima modifica il "+date;
			break;
		case TO_BE_PREPARED:
			date = FormatUtils.formatDayFirst(getItem().getToBePreparedDate());
			textState = "Da preparare. Inviata il "+date;
			break;
		case IN_PREPARATION:
			date = FormatUtils.formatDayFirst(getItem().getInPreparationDate());
			textState = "In preparazione. Inizio preparazione il "+date;
			backgroundColor = context.getResources().getColor(ColorResources.bookedlist_bg_in_preparation);
			break;
		case TO_BE_COLLECTED:
			date = FormatUtils.formatDayFirst(getItem().getToBeCollectedDate());
			textState = "Pronta per il ritiro. Ritiro il "+date;
			backgroundColor = context.getResources().getColor(ColorResources.bookedlist_bg_to_be_collected);
			break;
		case COLLECTED:
			date = FormatUtils.formatDayFirst(getItem().getClosedOperationDate());
			textState = "Ritirata in data " +date;
			break;
		// A list that was not collected shows a label with no date.
		case NOT_COLLECTED:
			textState = "Non Ritirata";
			break;
		case CANCELED:
			date = FormatUtils.formatDayFirst(getItem().getClosedOperationDate());
			textState = "Annullata in data " +date;
			break;
		// Any other state leaves the state text empty and the background transparent.
		default:
			break;
		}
    	
    	ViewUtils.setText(view, ViewIds.bookedlist_textview_2, textState);
    	view.setBackgroundColor(backgroundColor);
    	view.setOnClickListener(new BookedlistClickListener(this, adapter));
    }
    
}
