/*
 * Dialog click handler that finishes shopping on the activity only when the positive button is
 * pressed; every other button is ignored.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
		final EndShoppingActivity activity;

		ConfirmClickListener(EndShoppingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				activity.finishShopping();
			}
		}
}
