/*
 * Runnable that starts a suggestion lookup for the query text through the list service, with the
 * activity's callback receiving the result.
 */
package com.jalvefen.smartbip.android.ui;

class SuggestionQueryTask implements Runnable {
    
    final SmartlistItemDetailActivity activity;
    final String query;
    
    
    SuggestionQueryTask(SmartlistItemDetailActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }
    
    
    @Override
    public void run() {
        activity.smartlistService.loadItems(query, activity.callback);
    }
    
}
