/*
 * Callback through which a suggestion balloon reports the tapped suggestion.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import com.jalvefen.smartbip.android.models.smartlist.Suggestion;

public interface SuggestionSelectListener {
	public void onSuggestionSelected(Suggestion suggestion);
}
