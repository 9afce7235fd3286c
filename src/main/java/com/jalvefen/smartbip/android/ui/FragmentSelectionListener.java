/*
 * Callback that receives the fragment that has been selected.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.ui.fragments.BaseFragment;

public interface FragmentSelectionListener {
    void onFragmentSelected(BaseFragment fragment);
}
