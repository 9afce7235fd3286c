/*
 * Adapts a string-to-string map for a list view. The keys are copied into a list once, so
 * positions index them in the map's insertion order. Each row shows the value mapped to its key.
 */
package com.jalvefen.smartbip.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One row per filter entry, in the map's order. A row shows the entry's value; getItem gives its
 * key, which is the value stored as the selected filter.
 */
public class FilterAdapter extends BaseAdapter {

    private final LinkedHashMap<String, String> filters;
    private final List<String> keys;

    public FilterAdapter(LinkedHashMap<String, String> filters) {
        this.filters = filters;
        // The copy is taken only here, so keys added to or removed from the map later change
        // neither getCount nor the positions; for a removed key, filters.get returns null.
        this.keys = new ArrayList<String>(filters.keySet());
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public String getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, which stay stable because the key list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its view and only its text is reset. For example, with {a=Apples,
        // b=Bread, c=Cheese}, position 2 shows Cheese.
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; the parent only supplies
            // layout parameters.
            convertView = LayoutInflater.from(parent.getContext()).inflate(Layout.recipes_filter_row, parent, false);
        }
        ViewUtils.setText(convertView, ViewIds.recipes_filter_textview, filters.get(getItem(position)));
        return convertView;
    }
}
