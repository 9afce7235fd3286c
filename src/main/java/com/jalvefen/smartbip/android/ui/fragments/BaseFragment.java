/*
 * Gives content fragments a common resume hook: on every resume the host activity is told which
 * fragment came forward when it implements FragmentSelectionListener, and otherwise the fragment
 * runs its own onContentResume.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.support.v4.app.Fragment;

import com.jalvefen.smartbip.android.ui.FragmentSelectionListener;

/**
 * Base fragment that reports itself to a FragmentSelectionListener activity on resume
 *
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        if (getActivity() instanceof FragmentSelectionListener) {
            FragmentSelectionListener activity = (FragmentSelectionListener) getActivity();
            activity.onFragmentSelected(this);
        } else {
            onContentResume();
        }

        super.onResume();
    }

    public abstract void onContentResume();
    public abstract void refreshContent();

}
