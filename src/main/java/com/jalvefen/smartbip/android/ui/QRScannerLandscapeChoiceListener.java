/*
 * Landscape form of the code choice handler: the index of the tapped dialog item selects a string
 * from choices, and that string is passed to QRScannerLandscapeActivity as a scanned code.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;

class QRScannerLandscapeChoiceListener implements
		DialogInterface.OnClickListener {

	final QRScannerLandscapeActivity activity;
	final String[] choices;

	QRScannerLandscapeChoiceListener(QRScannerLandscapeActivity activity,
			String[] choices) {
		this.activity = activity;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.onQrCodeScanned(choices[which]);
	}

}
