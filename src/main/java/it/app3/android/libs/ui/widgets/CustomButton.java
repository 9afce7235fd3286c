/*
 * Button that applies the font named in its XML attributes through FontApplier at construction;
 * both constructors need an AttributeSet.
 */
package it.app3.android.libs.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		new FontApplier(context, attrs).applyFont(this);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new FontApplier(context, attrs).applyFont(this);
	}

}
