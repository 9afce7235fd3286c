/*
 * Click listener that passes its SuggestionView's suggestion to that view's
 * SuggestionSelectListener.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {

	final SuggestionView suggestionView;
	
	SuggestionClickListener(SuggestionView suggestionView) {
		this.suggestionView = suggestionView;
	}

	@Override
	public void onClick(View v) {
		// Fields are read at click time, so the view's listener must be non-null by then.
		this.suggestionView.listener.onSuggestionSelected(this.suggestionView.suggestion);
	}

}
