package com.jalvefen.smartbip.android.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.ui.fragments.ProductsFragment;
import com.jalvefen.smartbip.android.ui.fragments.PromoFragment;
import com.jalvefen.smartbip.android.util.ViewUtils;

/**
 * Hides the soft keyboard of the current fragment's filter header and reloads that fragment's
 * list.
 */
class HomeSlidingKeyboardHider implements SlidingMenu.OnCloseListener {
    final HomeSlidingMenuActivity activity;

    HomeSlidingKeyboardHider(HomeSlidingMenuActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClose() {
        // Hide the keyboard opened by the filter header of the current fragment.
        Fragment next = activity.getSecondaryFragment();
        // Acts only when a secondary fragment is visible, the mode is not LEFT, and the stack holds
        // at least one fragment.
        if (next != null && next.isVisible() && activity.getSlidingMenu().getMode() != SlidingMenu.LEFT
                && (activity.fragmentStack != null && activity.fragmentStack.size() > 0)) {
            
            // Find the proper edit for hiding virtual keyboard.
            Fragment current = activity.fragmentStack.get(activity.fragmentStack.size() - 1);
            // Stays null for other fragment types or when their filter is hidden, and then nothing
            // is hidden.
            View header = null;
            if (current instanceof PromoFragment && activity.configRepository.isPromoFilterShown()) {
                header = ViewUtils.findView(activity, ViewIds.promo_filter_header_editext);
                ((PromoFragment) current).loadPromos(true);
            } else if (current instanceof ProductsFragment && activity.smartlistRepository.isProductFilterShown()) {
                header = ViewUtils.findView(activity, ViewIds.products_filter_header_editext);
                ((ProductsFragment) current).loadProducts(true);
            }
            
            // The keyboard is hidden through the header's window token, so the header must still
            // be attached.
            if (header != null) {
                InputMethodManager manager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(header.getWindowToken(), 0);
            }
        }
    }

}
