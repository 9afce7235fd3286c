/*
 * Binds a row of the smartlist manager: the title, and a checkbox that is checked when this
 * smartlist's id equals the current smartlist id stored in preferences. The checkbox ignores
 * direct taps; row clicks and long clicks go to SmartlistClickListener and
 * SmartlistLongClickListener, which receive this dto. The listener passed in is kept through a
 * WeakReference set by setListener.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

import java.lang.ref.WeakReference;

public class SmartlistDto extends AbstractDto<Smartlist> {
	
	private static final long serialVersionUID = 5431459243796082490L;
	/**
	 * Held weakly, so this dto does not keep the listener alive; get() can return null once it is
	 * collected.
	 */
	WeakReference<SmartlistListener> listener;
	
	public SmartlistDto(Smartlist item, SmartlistListener listener) {
		super(item);
		setListener(listener);
	}
	
	@Override
	public int getLayoutId() {
		return 0;
	}
	
	@Override
	public View createView(Context context, DtoListAdapter<Smartlist, AbstractDto<Smartlist>> adapter) {
		final View dto = LayoutInflater.from(context).inflate(Layout.smartlist_manager_row, null);
		return dto;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<Smartlist, AbstractDto<Smartlist>> adapter) {
		
		ViewUtils.setText(view, ViewIds.smartlist_title_textview, getItem().getTitle());
		CheckBox checkSelectedCheckBox = (CheckBox) view.findViewById(ViewIds.smartlist_selected_checkbox);
		// The stored smartlist id must be non-null, since equals is called on it; the check is
		// recomputed on every bind.
		checkSelectedCheckBox.setChecked(SmartBipApplication.getPreferences().getSmartlistId().equals(getItem().getId()));
		checkSelectedCheckBox.setClickable(false); // clicks are handled by the row
		
		// New listeners replace those of any item previously bound to this view.
		view.setOnClickListener(new SmartlistClickListener(this, adapter));
		view.setOnLongClickListener(new SmartlistLongClickListener(this));
	
	}
	
	
	// LISTENER DEFINITION
	public void setListener(SmartlistListener listener) {
		// Each call replaces the reference; passing null gives a reference whose get() returns
		// null.
		this.listener = new WeakReference<SmartlistListener>(listener);
	}
	

}
