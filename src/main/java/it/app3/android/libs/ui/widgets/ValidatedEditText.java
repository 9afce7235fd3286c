/*
 * EditText that runs its Validators over the text whenever it loses focus or validate is called.
 * It collects every failure message and shows the first one as the field error. valid and errors
 * are rebuilt on each validate run, so isValid reflects the last run and is false before any run.
 */
package it.app3.android.libs.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import it.app3.android.libs.ui.widgets.validators.MaxLengthValidator;
import it.app3.android.libs.ui.widgets.validators.MinLengthValidator;
import it.app3.android.libs.ui.widgets.validators.Validator;
import it.app3.android.libs.ui.widgets.validators.ValidatorException;

import java.util.ArrayList;
import java.util.List;

public class ValidatedEditText extends EditText { 
	
	protected List<Validator> validators = new ArrayList<Validator>();
	
	protected List<String> errors = new ArrayList<String>();
	
	protected boolean valid;
	
	public ValidatedEditText(Context context) {
		super(context);
	}

    public ValidatedEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public ValidatedEditText(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
    }

	private void showError() {
		if (isValid()) {
			setError(null);
		} else {
			// errors is not empty here, because valid becomes false only when a message is added.
			setError(errors.get(0));
		}
	}

	public void addValidator(Validator validator) {
		validators.add(validator);
		// Only a maximum length limits typing; a minimum is checked by validate().
		if (validator instanceof MaxLengthValidator) {
			InputFilter.LengthFilter f = new InputFilter.LengthFilter(((MaxLengthValidator) validator).getMaxLength());
			// setFilters replaces any existing filters, so only the last MaxLengthValidator added
			// limits typing.
			setFilters(new InputFilter.LengthFilter[]{f});
		}
	}
	
	public boolean validate() {
		// No validator stops the loop, so all failures are gathered in order, not just the first.
		errors = new ArrayList<String>();
		setValid(true);
		for (int i = 0; i < validators.size(); i++) {
			try {
				validators.get(i).validate(getText().toString());
			} catch (ValidatorException e) {
				errors.add(e.getMessage());
				setValid(false);
			}
		}
		showError();
		return isValid();
	}

	public boolean isValid() {
		return valid;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// Validating on focus loss shows errors as the user leaves the field.
		if (focused == false) {
			validate();
		}
	}

	protected void setValid(boolean status) {
		valid = status;
	}

}
