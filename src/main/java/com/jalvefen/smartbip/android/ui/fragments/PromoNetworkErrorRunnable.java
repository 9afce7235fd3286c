/*
 * Error runnable built around a NextPageCallback, which reaches the promo fragment through that
 * callback's fragment field.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class PromoNetworkErrorRunnable implements Runnable {
	final NextPageCallback owner;

	PromoNetworkErrorRunnable(NextPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The dialog is dismissed only when it exists and is showing, so a failure with no dialog
		// up still shows the message.
		if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isShowing()) owner.fragment.progressDialog.dismiss();
		// The text comes from the network_error resource, and the fragment's activity must be
		// non-null here, because it is the dialog's owner.
		DialogHelper.showHelpDialog((Activity) owner.fragment.getActivity(), owner.fragment.getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);

	}
}
