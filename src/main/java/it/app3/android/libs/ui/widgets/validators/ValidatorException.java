/*
 * Checked exception whose only content is the validator's message, which is null if none was set.
 */
package it.app3.android.libs.ui.widgets.validators;

/**
 * Thrown by a Validator; its message is the error shown on the field.
 */
public class ValidatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ValidatorException(String message) {
		super(message);
	}
}
