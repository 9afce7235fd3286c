/*
 * Renders one side-menu row and styles it as either a section label or an ordinary entry, based on
 * the row's isLabel flag. The listener passed in is kept only through a weak reference, and
 * bindView attaches a click listener only to rows that carry an action.
 */
package com.jalvefen.smartbip.android.dto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvefen.smartbip.android.ColorResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.MenuRow;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

import java.lang.ref.WeakReference;

public class MenuRowDto extends AbstractDto<MenuRow> {

	private static final long serialVersionUID = -7899390942841576573L;
	
	protected static final String TAG = MenuRowDto.class.getSimpleName();
	/**
	 * Weak, so the DTO does not keep the listener alive; get() can return null once the listener
	 * has been collected.
	 */
	public WeakReference<MenuActionListener> listener;

	public MenuRowDto(MenuRow row, MenuActionListener listener) {
		super(row);
		setListener(listener);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View createView(Context context, DtoListAdapter<MenuRow, AbstractDto<MenuRow>> dtoAdapter) {
		View view = LayoutInflater.from(context).inflate(Layout.menu_row, null);
		return view;
	}

	@Override
	public void bindView(Context context, View view, int position, DtoListAdapter<MenuRow, AbstractDto<MenuRow>> dtoAdapter) {
		MenuRow row = getItem();
		
		int backgroundResourceId = row.isLabel() ? ColorResources.dark_gray_menu : ColorResources.light_gray_menu;
		
		// Converts dp to pixels for the screen density and truncates the result: a 44 dp entry row
		// at density 1.5 becomes 66 px, and a 32 dp label row becomes 48 px.
		int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, row.isLabel() ? 32 : 44, context.getResources().getDisplayMetrics());
		
		TextView textView = (TextView) view.findViewById(ViewIds.menu_row_title_textview);
		ImageView imageView = (ImageView) view.findViewById(ViewIds.menu_row_icon_imageview);
		LinearLayout layout = (LinearLayout) view.findViewById(ViewIds.menu_row_layout);

		layout.setBackgroundColor(context.getResources().getColor(backgroundResourceId));
		// Replaces the layout params outright, so the height set here wins over whatever the
		// inflated layout declared.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
		
		textView.setText(row.getTitle());
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), row.isLabel() ? "fonts/FuturaStd-Bold.otf" : "fonts/FuturaStd-Medium.otf"));
		
		// A null icon id maps to resource 0, which clears any image left from a previous bind, and
		// the image view is also hidden.
		int icon = (row.getIconId() != null) ? row.getIconId() : 0;
		imageView.setImageResource(icon);
		imageView.setVisibility(row.getIconId() == null ? View.GONE : View.VISIBLE);

		// Rows without an action get a null listener, which also removes any listener left on a
		// reused view.
		layout.setOnClickListener((row.getAction() == null) ? null : new MenuRowClickListener(this, row));
	}

	public void setListener(MenuActionListener listener) {
		this.listener = new WeakReference<MenuActionListener>(listener);
	}

}
