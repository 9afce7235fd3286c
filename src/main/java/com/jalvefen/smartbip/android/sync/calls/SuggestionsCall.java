/*
 * Requests item suggestions for a search string with a GET to the items path and builds one
 * Suggestion per entry of the reply's "ARRAY_BASE" array, read through getSuggestions.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.Suggestion;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SuggestionsCall extends JsonResponseCall {

    private static final String TAG = SuggestionsCall.class.getSimpleName();

    private final List<Suggestion> suggestions = new ArrayList<Suggestion>();

    public SuggestionsCall(String query) {
        super();
        // The query becomes the "query" request parameter, set once when the call is constructed.
        addParam("query", query);
    }

    @Override
    public boolean showMessage(String message) {
        boolean result = false;
        if (super.showMessage(message)) {
            try {
                // One catch covers the array lookup and every element: any failure is logged, ends
                // the loop and returns false, keeping suggestions added so far.
                final JSONArray jsonArray = json.getJSONArray("ARRAY_BASE");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    Suggestion sg = new Suggestion();
                    sg.loadFromJson(jsonArray.getJSONObject(i));
                    suggestions.add(sg);
                }
                result = true;
            } catch (Exception e) {
                Logger.warn(TAG, e);
            }
        }
        return result;
    }

    @Override
    protected void dismiss() {
        method = HttpMethod.Get;
        relativePath = "smartbip-portal-api/api/v2/items";
    }

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }
}
