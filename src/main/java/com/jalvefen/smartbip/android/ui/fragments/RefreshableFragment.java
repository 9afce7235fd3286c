/*
 * Fragment base type whose subclasses must provide refresh(); it adds nothing else.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.app.Fragment;

public abstract class RefreshableFragment extends Fragment {
    public abstract void refresh();
}
