/*
 * Adapter for the ingredients dialog that renders each ingredient string as HTML, so markup in the
 * text shows as styling rather than as literal tags.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;

import java.util.List;

final class IngredientListAdapter extends ArrayAdapter<String> {

	IngredientListAdapter(Context context, int textViewResourceId, List<String> ingredients) {
		super(context, textViewResourceId, ingredients);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as it is, and only a missing row is inflated. attachToRoot is
		// false because the ListView adds the row itself.
		if (convertView == null) {
			convertView = LayoutInflater
					.from(parent.getContext())
					.inflate(Layout.recipe_adapter_ingredient_row, parent, false);
		}

		((TextView) convertView.findViewById(ViewIds.recipe_row_title_textview)).setText(Html.fromHtml(getItem(position)));
		return convertView;
	}
}
