/*
 * Binds one action-feed entry to a list row inflated from action_feed_row. The row shows the
 * entry's timestamp as a long date, the store name, and a description built from the entry's tags.
 * The adapter calls createView to inflate a row and bindView to fill it, so a reused row has every
 * text field overwritten on each bind.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.feed.ActionFeed;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

public class ActionFeedDto extends AbstractDto<ActionFeed>{
	
    private static final long serialVersionUID = 5431459243796082490L;

    public ActionFeedDto(ActionFeed item) {
        super(item);
    }
    
    @Override
    public int getLayoutId() {
        return 0;
    }
    
    @Override
    public View createView(Context context, DtoListAdapter<ActionFeed, AbstractDto<ActionFeed>> adapter) {
    	View view = LayoutInflater.from(context).inflate(Layout.action_feed_row, null);
    	return view;
    }
    
    @Override
    public void bindView(Context context, View view, int position, DtoListAdapter<ActionFeed, AbstractDto<ActionFeed>> adapter) {
    	((TextView) view.findViewById(ViewIds.action_feed_date_textview)).setText(FormatUtils.formatLongDate(getItem().getTimestamp()));
    	((TextView) view.findViewById(ViewIds.action_feed_market_textview)).setText(getItem().getStoreName());
    	// The description joins each tag's describe(context) output in list order, with no
    	// separator between them. An entry with no tags shows an empty description.
    	String description = "";
    	for(int i = 0; i<item.getTags().size(); i++){
    		description += getItem().getTags().get(i).describe(context);
    	}
    	((TextView) view.findViewById(ViewIds.action_feed_description_textview)).setText(description);
    }

}
