/*
 * UI-thread step that shows or hides suggestions for the detail screen's description field, based
 * on the finished call's results.
 */
package com.jalvefen.smartbip.android.ui;

import android.view.View;

import com.jalvefen.smartbip.android.models.smartlist.Suggestion;
import com.jalvefen.smartbip.android.sync.calls.SuggestionsCall;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class SuggestionResultTask implements Runnable {
    
    final SuggestionCallback parent;
    final AbstractCall call;
    
    
    SuggestionResultTask(SuggestionCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }
    
    
    @Override
    public void run() {
        // The call must be a SuggestionsCall, or the cast throws.
        List<Suggestion> suggestions = ((SuggestionsCall) call).getSuggestions();
        
        // Suggestions appear only if some came back and the field holds at least two characters;
        // for example, one typed letter hides the strip and the brand badge even when results
        // exist.
        if (!suggestions.isEmpty() && parent.activity.descriptionEdit.getText().length() >= 2) {
            parent.activity.showSuggestions(suggestions);
        } else {
            parent.activity.suggestionScroll.setVisibility(View.INVISIBLE);
            parent.activity.brandBadge.setVisibility(View.GONE);
        }
    }
    
}
