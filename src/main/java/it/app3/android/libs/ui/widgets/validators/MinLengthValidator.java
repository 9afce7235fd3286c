/*
 * Counts the untrimmed length, the limit itself included: with minLength 3, "abc" and "   " pass
 * and "ab" fails; null text counts as length 0.
 */
package it.app3.android.libs.ui.widgets.validators;

import android.content.Context;

/**
 * Refuses a text shorter than the minimum length.
 */
public class MinLengthValidator extends AbstractValidator {

	private final int minLength;

	public MinLengthValidator(Context context, int minLength) {
		super(context);
		this.minLength = minLength;
	}

	public int getMinLength() {
		return minLength;
	}

	@Override
	protected boolean isValid(String text) {
		return text.length() >= minLength;
	}
}
