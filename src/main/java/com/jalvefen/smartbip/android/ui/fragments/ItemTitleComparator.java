/*
 * Orders smartlist items by description using String.compareTo, which compares character codes and
 * is case-sensitive: "Zebra" sorts before "apple".
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;

import java.util.Comparator;

class ItemTitleComparator implements Comparator {
    final SmartlistFragment fragment;

    ItemTitleComparator(SmartlistFragment fragment) {
        this.fragment = fragment;
    }

    public int compareItems(SmartlistItem object1, SmartlistItem object2) {
        return object1.getDescription().compareTo(object2.getDescription());
    }

    /**
     * This is a raw Comparator, so every element passed in must be a SmartlistItem or the cast
     * throws.
     */
    public int compare(Object object1, Object object2) {
        return compareItems((SmartlistItem) object1, (SmartlistItem) object2);
    }
}
