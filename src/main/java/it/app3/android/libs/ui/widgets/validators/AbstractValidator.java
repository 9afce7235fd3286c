/*
 * Base validator: a subclass supplies isValid, and validate turns a false result into a
 * ValidatorException carrying the message set through setErrorMessage.
 */
package it.app3.android.libs.ui.widgets.validators;

import android.content.Context;

/**
 * A validator with the error message that it reports.
 */
public abstract class AbstractValidator implements Validator {

	protected final Context context;

	protected String errorMessage;

	protected AbstractValidator(Context context) {
		this.context = context;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	protected abstract boolean isValid(String text);

	@Override
	public void validate(String text) throws ValidatorException {
		// Null text is checked as an empty string, so isValid never receives null; if no message
		// was set, the exception's message is null.
		if (!isValid(text == null ? "" : text)) {
			throw new ValidatorException(errorMessage);
		}
	}
}
