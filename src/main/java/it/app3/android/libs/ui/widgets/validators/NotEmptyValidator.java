/*
 * Trims before measuring, so "  " fails and " a " passes; null text is checked as empty and fails.
 */
package it.app3.android.libs.ui.widgets.validators;

import android.content.Context;

/**
 * Refuses an empty or blank text.
 */
public class NotEmptyValidator extends AbstractValidator {

	public NotEmptyValidator(Context context) {
		super(context);
	}

	@Override
	protected boolean isValid(String text) {
		return text.trim().length() > 0;
	}
}
