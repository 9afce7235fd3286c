package com.jalvefen.smartbip.android.util;

import android.view.View;
import android.widget.TextView;

/**
 * Decrements the NumberDisplay by one when the user clicks on the - button;
 * 
 */
final class DecrementListener implements View.OnClickListener {

    private final TextView display;

    DecrementListener(TextView display) {
	this.display = display;
    }

    public void onClick(View button) {
	int currentAmount = Integer.parseInt(display.getText()
		.toString());
	currentAmount--;
	// Lower cap: 0 stays 0, so the shown value never goes negative.
	if (currentAmount >= 0) {
	    display.setText(String.valueOf(currentAmount));
	}
    }
}
