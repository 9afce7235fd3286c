/*
 * Shows and edits the user's profile form, used both for signup and for updating an existing
 * profile. On view creation it wires the buttons, gender spinner, validators and privacy link,
 * then either fills the form from a signup user passed in the arguments or starts a background
 * fetch. saveProfile validates the form, copies the fields into user and starts UpdateRunnable on
 * a new thread; the runnables posted by the call listeners then dismiss the shared progressDialog
 * and refresh or report on the UI thread. The package's listener and runnable classes reach into
 * user, progressDialog, userService and the listeners directly, so these fields are
 * package-private.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ArrayIds;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.models.Address;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.FormatUtils;
import com.jalvefen.smartbip.android.util.LocationDialogs;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.LoggingCallListener;
import it.app3.android.libs.ui.widgets.ValidatedEditText;
import it.app3.android.libs.ui.widgets.validators.MinLengthValidator;
import it.app3.android.libs.ui.widgets.validators.NotEmptyValidator;

/**
 * Implements the item-selected callback itself to track the gender spinner.
 */
public class UserProfileFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private static final String TAG = UserProfileFragment.class.getSimpleName();

    /**
     * l'utente sotto modifica
     */
    User user;

    /**
     * rete per chiamate al server
     */
    protected final ProfileApi userService = AppRegistry.getSession().getProfileApi();

    /**
     * Credentials passed in the arguments for a signup; set only on the signup path and applied in
     * saveProfile.
     */
    private CredentialsSerializable credentials;

    /**
     * Shared with the callback runnables: created by fetchUser and saveProfile, dismissed by the
     * success or failure runnable that follows.
     */
    ProgressDialog progressDialog;

    private Spinner genderSpinner;

    protected final SmartlistManager sessionManager = AppRegistry.getSession().getSmartlistManager();

    /**
     * Listeners are created with the fragment, so every picker and call reports back to this
     * instance.
     */
    DatePickerDialog.OnDateSetListener birthDateListener = new BirthDateSetListener(this);

    final LoggingCallListener fetchListener = new FetchCallListener(this);

    final LoggingCallListener updateListener = new UpdateCallListener(this);

    /**
     * popola il form
     */
    final void populateFields() {
        // Requires user to be set and the form views to exist; called after a fetch and directly
        // on the signup path.
        Logger.debug(TAG, "setup info for user: " + user);
        ViewUtils.setText(getActivity(), ViewIds.registration_firstname_edittext, user.getFirstname());
        ViewUtils.setText(getActivity(), ViewIds.registration_lastname_edittext, user.getLastname());
        ViewUtils.setText(getActivity(), ViewIds.registration_email_edittext, user.getEmail());
        ViewUtils.setText(getActivity(), ViewIds.registration_phone_edittext, user.getPhone());
        // Only the first card is shown; a user without cards gets an empty field.
        ViewUtils.setText(getActivity(), ViewIds.registration_card_edittext, user.getCards().isEmpty() ? "" : user.getCards().get(0));
        // Spinner positions mirror onItemSelected: 0 none, 1 MALE, 2 FEMALE; any other gender
        // value shows position 0.
        if ("MALE".equals(user.getGender())) {
            genderSpinner.setSelection(1);
        } else if ("FEMALE".equals(user.getGender())) {
            genderSpinner.setSelection(2);
        } else {
            genderSpinner.setSelection(0);
        }
        ViewUtils.setText(getActivity(), ViewIds.registration_birthdate_textview, FormatUtils.formatDayFirst(user.getBirthdate()));
        ViewUtils.setText(getActivity(), ViewIds.registration_attrib1_edittext, user.getAttrib1());

        // A missing address is created here so readFieldsIntoUser and pickCounty can use
        // getAddress without a null check.
        if (user.getAddress() == null) {
            user.setAddress(new Address());
        }

        ViewUtils.setText(getActivity(), ViewIds.registration_address_edittext, user.getAddress().getAddress());
        ViewUtils.setText(getActivity(), ViewIds.registration_address_zipcode_edittext, user.getAddress().getZip());
        ViewUtils.setText(getActivity(), ViewIds.registration_address_city_edittext, user.getAddress().getCity());
        ViewUtils.setText(getActivity(), ViewIds.registration_address_county_textview, LocationDialogs.getCountyNameByCode(getActivity(), user.getAddress().getCounty()));

        ViewUtils.setChecked(getActivity(), ViewIds.registration_accept1_checkbox, user.isAccept1());
        ViewUtils.setChecked(getActivity(), ViewIds.registration_accept2_checkbox, user.isAccept2());
        ViewUtils.setChecked(getActivity(), ViewIds.registration_accept3_checkbox, user.isAccept3());

        // Falls back to an empty password when no credentials are stored.
        String password = "";

        if (SmartBipApplication.loadCredentials() != null)
            password = SmartBipApplication.loadCredentials().getPassword();

        // A signup user starts with empty password fields; an existing user sees the stored
        // password in both, so the confirm check passes unchanged.
        if (!user.isSignup()) {
            ViewUtils.setText(getActivity(), ViewIds.registration_password_edittext, password);
            ViewUtils.setText(getActivity(), ViewIds.registration_confirm_password_edittext, password);
        }
    }

    /**
     * recupera i dati dal form dopo una modifica
     */
    private void readFieldsIntoUser() {
        // Copies the text fields, address, checkboxes and password into user; gender, birthdate
        // and county are already stored by their own listeners. Assumes populateFields created the
        // address.
        user.setFirstname(ViewUtils.getText(getActivity(), ViewIds.registration_firstname_edittext));
        user.setLastname(ViewUtils.getText(getActivity(), ViewIds.registration_lastname_edittext));
        user.setEmail(ViewUtils.getText(getActivity(), ViewIds.registration_email_edittext));
        user.setPhone(ViewUtils.getText(getActivity(), ViewIds.registration_phone_edittext));
        user.setAttrib1(ViewUtils.getText(getActivity(), ViewIds.registration_attrib1_edittext));

        user.getAddress().setAddress(ViewUtils.getText(getActivity(), ViewIds.registration_address_edittext));
        user.getAddress().setZip(ViewUtils.getText(getActivity(), ViewIds.registration_address_zipcode_edittext));
        user.getAddress().setCity(ViewUtils.getText(getActivity(), ViewIds.registration_address_city_edittext));

        user.setAccept1(ViewUtils.isChecked(getActivity(), ViewIds.registration_accept1_checkbox));
        user.setAccept2(ViewUtils.isChecked(getActivity(), ViewIds.registration_accept2_checkbox));
        user.setAccept3(ViewUtils.isChecked(getActivity(), ViewIds.registration_accept3_checkbox));

        // Only the password field is read; the confirm field is checked against it in saveProfile.
        user.setPassword(ViewUtils.getText(getActivity(), ViewIds.registration_password_edittext));

        Logger.debug(TAG, "retrieved updated info for user: " + user);
    }

    /**
     * vai a casa
     */
    final void goToHome() {
        // Shows the home fragment and refreshes the side menu; in any other host activity nothing
        // happens.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).showFragment(
                    AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.HouseFragment, null),
                    0);
            ((HomeSlidingMenuActivity) getActivity()).getMenuFragment().refreshMenu();
        }
    }

    /**
     * valida tutti i campi del form sul client
     *
     * @return true se valido, falso altrimenti
     */
    private boolean validateForm() {
        boolean valid = true;
        // Uses &= rather than && so both fields are validated and both show their errors, even
        // when the first one fails.
        valid &= ((ValidatedEditText) getActivity().findViewById(ViewIds.registration_firstname_edittext)).validate();
        valid &= ((ValidatedEditText) getActivity().findViewById(ViewIds.registration_password_edittext)).validate();

        return valid;
    }

    /**
     * salva il profilo aggiornato sul server
     */
    final void saveProfile() {

        // Validation comes first so a rejected form leaves user unchanged; readFieldsIntoUser runs
        // only after both checks pass.
        if (!validateForm()) {
            DialogHelper.showHelpDialog((Activity) getActivity(), "Attenzione: compila correttamente i campi segnalati.", null);
            return;
        }

        // check password confirm
        if (!ViewUtils.getText(getActivity(), ViewIds.registration_password_edittext)
                .equals(ViewUtils.getText(getActivity(), ViewIds.registration_confirm_password_edittext))) {
            // The two password texts must match exactly, case included; a mismatch shows the
            // confirm error and stops.
            DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.signup_error_validator_confirm_password), null);
            return;
        }

        readFieldsIntoUser();

        // For a signup the credentials from the arguments are applied before the update starts;
        // UpdateFailureRunnable clears the session if the update fails.
        if (user.isSignup()) {
            SmartBipApplication.applyCredentials(credentials);
        }

        // The dialog is created before the thread starts, so a runnable that finishes early still
        // finds it to dismiss.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        // The server call runs off the UI thread; results come back through updateListener.
        new Thread(new UpdateRunnable(this)).start();
    }

    /**
     * conferma il logout
     */
    final void confirmLogout() {
        // Asks for confirmation; ProfileLogoutConfirmListener handles the answer.
        DialogHelper.showConfirmDialog(getActivity(), getString(StringResourceIds.logout_message), getString(StringResourceIds.confirm), getString(StringResourceIds.cancel), new ProfileLogoutConfirmListener(this));
    }

    final void pickCounty() {
        // Opens the county picker preselected on the stored county; the choice comes back to
        // CountyPickerListener.
        LocationDialogs.showCountyCodePicker(getActivity(), user.getAddress().getCounty(), new CountyPickerListener(this));
    }

    /**
     * recupera le info tramite chiamata network
     */
    private void fetchUser() {

        // Shows the shared wait dialog, then starts LoyaltyFetchRunnable on a new thread so the
        // network work stays off the UI thread.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        new Thread(new LoyaltyFetchRunnable(this)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all wiring waits for onViewCreated, when the view exists.
        View v = inflater.inflate(Layout.user_fragment, container, false);
        return v;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // The spinner can report a selection before a user is loaded, for example while a fetch is
        // still running; that selection is ignored.
        if (user == null) {
            return;
        }
        // Position 2 gives gender FEMALE, position 0 clears the gender, and other positions change
        // nothing.
        if (pos == 0) {
            user.setGender(null);
        } else if (pos == 1) {
            user.setGender("MALE");
        } else if (pos == 2) {
            user.setGender("FEMALE");
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {}

    @Override
    public void onResume() {
        super.onResume();
        // Resets the action bar only inside HomeSlidingMenuActivity; the screen view is sent on
        // every resume.
        if (getActivity() instanceof HomeSlidingMenuActivity)
            ((HomeSlidingMenuActivity) getActivity()).getAppActionBar().reset();
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_profile));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setOnClickListener(view, ViewIds.registration_update_button, new ProfileSaveClickListener(this));
        ViewUtils.setOnClickListener(view, ViewIds.registration_logout_button, new LogoutClickListener(this));

        // The spinner gets its listener and adapter before user is loaded, so early selection
        // events hit the null check in onItemSelected.
        genderSpinner = (Spinner) view.findViewById(ViewIds.registration_gender_spinner);
        genderSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), ArrayIds.gender, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(Layout.spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);

        // A user passed as EXTRA_USER in the arguments wins over the one stored by the app.
        Bundle extras = getArguments();
        if (extras != null && extras.containsKey("EXTRA_USER")) {
            user = (User) extras.getSerializable("EXTRA_USER");
        } else {
            user = SmartBipApplication.loadUser();
        }

        // A signup user is shown at once with its credentials from the arguments, and the
        // alternate section and logout button are hidden; any other case fetches the profile from
        // the server.
        if (user != null && user.isSignup()) {
            this.credentials = (CredentialsSerializable) extras.getSerializable("EXTRA_CREDENTIALS");
            populateFields();
            ViewUtils.setVisible(getActivity(), ViewIds.registration_otherwise, false);
            ViewUtils.setVisible(getActivity(), ViewIds.registration_logout_button, false);
        } else {
            fetchUser();
        }

        // Birthdate and county are text views filled through pickers rather than typed.
        ViewUtils.setOnClickListener(getActivity(), ViewIds.registration_birthdate_textview, new BirthDateClickListener(this));
        ViewUtils.setOnClickListener(getActivity(), ViewIds.registration_address_county_textview, new CountyClickListener(this));

        // One not-empty validator is shared by the first name and password fields.
        NotEmptyValidator emptyValidator = new NotEmptyValidator(getActivity());
        emptyValidator.setErrorMessage(getString(StringResourceIds.signup_error_validator_empty));
        ((ValidatedEditText) getActivity().findViewById(ViewIds.registration_firstname_edittext)).addValidator(emptyValidator);
        ((ValidatedEditText) getActivity().findViewById(ViewIds.registration_password_edittext)).addValidator(emptyValidator);

        // Passwords need at least 8 characters: a 7-character entry fails validateForm, and the
        // error message has the 8 inserted into its format string.
        MinLengthValidator passwordMinLength = new MinLengthValidator(getActivity(), 8);
        passwordMinLength.setErrorMessage(String.format(getString(StringResourceIds.signup_error_validator_min_length), 8));
        ((ValidatedEditText) getActivity().findViewById(ViewIds.registration_password_edittext)).addValidator(passwordMinLength);

        // The agreement title is wrapped in a URLSpan over its whole length so it is styled as a
        // link; the click itself is handled by PrivacyClickListener, which opens the privacy page.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(StringResourceIds.signup_agreement_data_title));
        builder.setSpan(new URLSpan("#"), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) view.findViewById(ViewIds.registration_accept1_link_textview);
        tv.setText(builder, BufferType.SPANNABLE);
        tv.setOnClickListener(new PrivacyClickListener(this));
    }
}
