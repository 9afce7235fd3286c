/*
 * Compares the untrimmed length with the limit, the limit itself included: with maxLength 5,
 * "abcde" passes and "abcdef" fails, and spaces count.
 */
package it.app3.android.libs.ui.widgets.validators;

import android.content.Context;

/**
 * Refuses a text longer than the maximum length.
 */
public class MaxLengthValidator extends AbstractValidator {

	private final int maxLength;

	public MaxLengthValidator(Context context, int maxLength) {
		super(context);
		this.maxLength = maxLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	@Override
	protected boolean isValid(String text) {
		return text.length() <= maxLength;
	}
}
