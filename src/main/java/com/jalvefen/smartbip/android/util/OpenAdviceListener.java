/*
 * Dialog button listener. On the positive button it views the advice's mobile content string as a
 * URI through an ACTION_VIEW intent; on other buttons it does nothing.
 */
package com.jalvefen.smartbip.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalvefen.smartbip.android.models.shop.ShopAdvice;

final class OpenAdviceListener implements DialogInterface.OnClickListener {

	final ShopAdvice item;

	final Context context;

	OpenAdviceListener(ShopAdvice item, Context context) {
		this.item = item;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// If no installed activity handles the URI, startActivity throws
			// ActivityNotFoundException.
			intent.setData(Uri.parse(item.getContentMobile()));
			context.startActivity(intent);
		}
	}
}
