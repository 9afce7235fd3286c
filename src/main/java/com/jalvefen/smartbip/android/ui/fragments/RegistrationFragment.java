/*
 * Drives the account screen: signing in with email and password, showing the signed-in profile,
 * switching the selected card and signing out. Each onResume binds the validators and button
 * listeners, then updateLoginState reloads the stored user, switches between the login and profile
 * layouts and rebuilds the action bar. login validates both fields, applies the credentials, shows
 * a progress dialog and runs ExecuteCallRunnable on a new thread with a
 * RegistrationRequestCallback kept in a field. onLoginSuccess stores the user and the credentials
 * and picks a card. The user field is shared by selectCard and setupActionBar, so it is only
 * current after updateLoginState has run.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.ui.widgets.ValidatedEditText;

import java.util.List;

public class RegistrationFragment extends Fragment {
    public static final String TAG = RegistrationFragment.class.getSimpleName();

    protected User user;	
	protected final ProfileApi loginService = AppRegistry.getSession().getProfileApi();
	protected final CartHandler cardService = AppRegistry.getSession().getCartHandler();
	protected final SmartlistManager paymentService = AppRegistry.getSession().getSmartlistManager();
	// The service holds its listener only weakly, so the screen keeps the pending one.
	RegistrationRequestCallback callback;

	
    /**
     * Clears the selected card before showing the dialog; a null message falls back to the generic
     * login error string.
     */
    final void showError(String errorMessage) {
    	SmartBipApplication.getPreferences().setSelectedCard(null);
        DialogHelper.showHelpDialog((Activity)getActivity(), errorMessage == null ? getString(StringResourceIds.login_error_message) : errorMessage, (DialogInterface.OnClickListener) null);
    }
    
    private boolean validateFields() {
    	// Each validate() call runs in its own statement, so both fields are checked and can both
    	// show their errors even when the email has already failed.
    	boolean validity = true;
    	
    	ValidatedEditText email = (ValidatedEditText) getActivity().findViewById(ViewIds.registration_email_edittext);
    	validity &= email.validate();
    	
    	ValidatedEditText pwd = (ValidatedEditText) getActivity().findViewById(ViewIds.registration_password_edittext);
    	validity &= pwd.validate();
    	
    	return validity;
    }
	
    /**
     * Called from every onResume; besides adding validators, it wires the login, signup and
     * select-card buttons to listeners that call back into this fragment.
     */
    protected void setupValidators() {
    	it.app3.android.libs.ui.widgets.validators.EmailValidator emailValidator = new it.app3.android.libs.ui.widgets.validators.EmailValidator(getActivity());
    	emailValidator.setErrorMessage("Email non valida");
    	ValidatedEditText email = (ValidatedEditText) getActivity().findViewById(ViewIds.registration_email_edittext);
    	email.addValidator(emailValidator);
    	
    	it.app3.android.libs.ui.widgets.validators.NotEmptyValidator pwdValidator = new it.app3.android.libs.ui.widgets.validators.NotEmptyValidator(getActivity());
    	pwdValidator.setErrorMessage("Inserisci una password");
    	ValidatedEditText pwd = (ValidatedEditText) getActivity().findViewById(ViewIds.registration_password_edittext);
    	pwd.addValidator(pwdValidator);
    	
    	getActivity().findViewById(ViewIds.registration_login_button).setOnClickListener(new LoginButtonClickListener(this));
    	getActivity().findViewById(ViewIds.registration_signup_button).setOnClickListener(new SignupButtonClickListener(this));
    	getActivity().findViewById(ViewIds.registration_select_card_button).setOnClickListener(new SelectCardButtonClickListener(this));
	}
    
    /**
     * Persists both the user and the entered credentials, then makes the first card the selected
     * one when the user has any. With a null or empty card list the previous selection is kept.
     * The dialog's listener handles what happens after the user confirms.
     */
    protected void onLoginSuccess(User user, String email, String password) {
    	// Salvataggio del cid
		SmartBipApplication.saveUser(user);
		SmartBipApplication.saveCredentials(new CredentialsSerializable(email, password));

		if(user.getCards() != null && !user.getCards().isEmpty()) {
			SmartBipApplication.getPreferences().setSelectedCard(user.getCards().get(0));
		}
    	
		DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.login_message), new LoginSuccessDialogListener(this));
    }
    
    protected void updateLoginState() {
    	// The user must be reloaded from storage before setupActionBar runs, because the logout
    	// button there is added only when user is not null.
    	this.user = SmartBipApplication.loadUser();
    	
    	setupActionBar();
    	
    	if(user != null) {
    		// Utente loggato
    		ViewUtils.setVisible(getActivity(), ViewIds.registration_login_layout, false);
    		ViewUtils.setVisible(getActivity(), ViewIds.registration_logout_layout, true);
    		ViewUtils.setText(getActivity(), ViewIds.registration_firstname_textview, user.getFirstname());
    		ViewUtils.setText(getActivity(), ViewIds.registration_lastname_textview, user.getLastname());
    		ViewUtils.setText(getActivity(), ViewIds.registration_email_textview, user.getEmail());
    		// This field shows only the selected card identifier from preferences, not the user's
    		// whole card list.
    		ViewUtils.setText(getActivity(), ViewIds.registration_cards_textview, SmartBipApplication.getPreferences().getSelectedCard());
    	}
    	else {
    		// Utente non loggato
    		ViewUtils.setVisible(getActivity(), ViewIds.registration_login_layout, true);
    		ViewUtils.setVisible(getActivity(), ViewIds.registration_logout_layout, false);
    	}
    }
    
    protected void setupActionBar() {
    	ActionBar actionBar = (ActionBar) getActivity().findViewById(ViewIds.actionbar);
    	if(actionBar != null) {
            actionBar.setRightImageButton(DrawableResources.ic_information, new RegistrationInfoClickListener(this));
            // The left button is cleared every time, so after sign-out no logout button is left
            // behind.
            actionBar.clearLeftButton();
            if(user != null) {
                actionBar.setLeftTextButton(getString(StringResourceIds.button_logout), new LogoutButtonClickListener(this));
            }
    	}
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.registration_fragment, container, false);
	}
	
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not just once, so coming back from another screen rebinds the
        // listeners and redraws the screen from the stored user.
        setupValidators();
        updateLoginState();
        
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity)getActivity()).getSlidingMenu().refresh();
        }
    }
    
    public void login() {
		if(validateFields()) {
	    	TextView emailTextView = (TextView) getActivity().findViewById(ViewIds.registration_email_edittext);
	    	TextView passwordTextView = (TextView) getActivity().findViewById(ViewIds.registration_password_edittext);
	    	
	    	String email = emailTextView.getText().toString();
	    	String password = passwordTextView.getText().toString();

			// The credentials are applied before the request thread starts; they are only saved
			// permanently in onLoginSuccess.
			SmartBipApplication.applyCredentials(new CredentialsSerializable(email, password));
	        
	        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
	        // The network call runs on a plain background thread; the callback holds the progress
	        // dialog together with the email and password that were entered.
	        callback = new RegistrationRequestCallback(this, progressDialog, email, password);
	        new Thread(new ExecuteCallRunnable(this, callback)).start();
		}
    }
    
    public void logout() {
		// Sign-out clears the session, the preferences and the smartlist cache, then redraws the
		// screen from whatever loadUser now returns.
		SmartBipApplication.clearSession();
		SmartBipApplication.getPreferences().clear2();
		paymentService.clearCache(getActivity());
		updateLoginState();
    }
    
    public void selectCard() {
    	// Assumes user has been loaded, as updateLoginState does on resume. The dialog preselects
    	// the stored card: for cards [A, B, C] with B selected, currentPosition is 1. With no
    	// match it stays 0, and if a value appears twice the last match wins.
    	if(user.getCards() != null && !user.getCards().isEmpty()) {
    		List<String> cids = user.getCards();
    		String[] cidArray = cids.toArray(new String[cids.size()]);
    		
    		int currentPosition = 0;
    		for(int i = 0; i < cidArray.length; i++) {
    			if(cidArray[i].equals(SmartBipApplication.getPreferences().getSelectedCard())) {
    				currentPosition = i;
    			}
    		}
    		
			// CardSelectionListener gets the same array, so the index chosen in the dialog maps
			// back to a card identifier.
			DialogHelper.showSingleChoiceDialog(getActivity(), getString(StringResourceIds.select_card_message), cidArray, currentPosition, new CardSelectionListener(this, cidArray));
    	}
    	else {
    		DialogHelper.showHelpDialog((Activity)getActivity(), getString(StringResourceIds.select_card_message_no_card), (DialogInterface.OnClickListener) null);
    	}
    }
    
    protected void openSignup() {
		// Inside the sliding-menu activity the signup fragment replaces the content in place; any
		// other host starts a separate Signup activity instead.
		if(getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity)getActivity()).showFragment(AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.SignupFragment, null), 1);
        }
        else {
        	startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.Signup)));
        }
    }
}
