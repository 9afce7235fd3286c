package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;

class ActionClickListener implements View.OnClickListener {
	final BasketFragment fragment;

	ActionClickListener(BasketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Hands the basket's host activity to the session's help handler; this listener does
		// nothing else.
		AppRegistry.getSession().getActionHandler().showHelp(fragment.getActivity());
	}
}
