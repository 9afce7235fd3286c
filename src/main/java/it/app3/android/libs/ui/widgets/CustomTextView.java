/*
 * TextView that applies the font named in its XML attributes through FontApplier when inflated
 * from a layout.
 */
package it.app3.android.libs.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		new FontApplier(context, attrs).applyFont(this);
	}

}
