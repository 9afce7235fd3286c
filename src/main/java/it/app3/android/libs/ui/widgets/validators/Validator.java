package it.app3.android.libs.ui.widgets.validators;

/**
 * Checks the text of a ValidatedEditText.
 */
public interface Validator {

	/**
	 * @throws ValidatorException with the message to show when the text is not valid
	 */
	void validate(String text) throws ValidatorException;
}
