package com.jalvefen.smartbip.android.util;

import android.view.View;
import android.widget.TextView;

/**
 * Increments the NumberDisplay by one when the user clicks on the + button;
 * 
 */
final class IncrementListener implements View.OnClickListener {

    private final TextView display;

    IncrementListener(TextView display) {
	this.display = display;
    }

    public void onClick(View button) {
	int currentAmount = Integer.parseInt(display.getText()
		.toString());
	currentAmount++;
	// Upper cap: 99 stays 99. The text must hold an int, or parseInt throws.
	if (currentAmount < 100) {
	    display.setText(String.valueOf(currentAmount));
	}
    }
}
