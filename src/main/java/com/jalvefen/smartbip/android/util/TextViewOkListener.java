/*
 * On OK, reads the pre-Honeycomb number display as an int, hands it to the callback and closes the
 * dialog.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Handle OK button click. 
 */
final class TextViewOkListener implements View.OnClickListener
{
    private final ValueSelectedListener callback;
    private final TextView display;
    private final Dialog dialog;

    TextViewOkListener(ValueSelectedListener callback, TextView display, Dialog dialog) {
	this.callback = callback;
	this.display = display;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
	// The text is the integer that DialogHelper or the plus and minus listeners last wrote, so
	// parsing it gives that number back.
	callback.onValueSelected(Integer.parseInt(display.getText().toString()));
	dialog.dismiss();
    }
}
