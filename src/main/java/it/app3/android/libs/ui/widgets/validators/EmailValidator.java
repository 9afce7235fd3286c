/*
 * Trims the text and accepts it only when the whole trimmed string matches Android's EMAIL_ADDRESS
 * pattern, so empty text fails.
 */
package it.app3.android.libs.ui.widgets.validators;

import android.content.Context;
import android.util.Patterns;

/**
 * Refuses a text that is not an e-mail address.
 */
public class EmailValidator extends AbstractValidator {

	public EmailValidator(Context context) {
		super(context);
	}

	@Override
	protected boolean isValid(String text) {
		return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
	}
}
