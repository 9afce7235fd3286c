/*
 * On OK, passes the picker's current value to the callback and then closes the dialog.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Handle OK button click. 
 */
final class NumberPickerOkListener implements View.OnClickListener {

    private final ValueSelectedListener callback;
    private final NumberPicker numberPicker;
    private final Dialog dialog;

    NumberPickerOkListener(ValueSelectedListener callback, NumberPicker numberPicker, Dialog dialog) {
	this.callback = callback;
	this.numberPicker = numberPicker;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
	// The callback runs before dismissal and must be non-null, which DialogHelper ensures by
	// binding OK only when a callback exists.
	callback.onValueSelected(numberPicker.getValue());
	dialog.dismiss();
    }
}
