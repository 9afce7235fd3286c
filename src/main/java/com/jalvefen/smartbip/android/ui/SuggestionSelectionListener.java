/*
 * Applies a chosen suggestion to the item being edited: type and description are always copied,
 * and the description field is refilled with the cursor placed after the text.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.models.smartlist.Suggestion;
import com.jalvefen.smartbip.android.ui.widgets.SuggestionSelectListener;

class SuggestionSelectionListener implements SuggestionSelectListener {
    
    final SmartlistItemDetailActivity activity;
    
    
    SuggestionSelectionListener(SmartlistItemDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onSuggestionSelected(Suggestion selection) {
        activity.item.setType(selection.getType());
        
        // A null or empty brand keeps the item's current brand.
        if (selection.getBrand() != null && selection.getBrand().length() > 0) {
            activity.item.setBrand(selection.getBrand());
        }
        
        activity.item.setDescription(selection.getDescription());
        
        activity.descriptionEdit.setText(selection.getDescription());
        // Setting the selection to the text length puts the cursor at the end of the new
        // description.
        activity.descriptionEdit.setSelection(selection.getDescription().length());
    }
    
}
