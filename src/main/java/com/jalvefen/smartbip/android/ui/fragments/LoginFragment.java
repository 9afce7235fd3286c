/*
 * Drives the login screen in two background steps. performLogin stores and applies the typed
 * credentials, then loads the profile off the UI thread. LoginCallListener returns the result to
 * handleUser, which either sends a signup user to registration or saves the user and first card.
 * When the smartlist manager is enabled, handleUser then runs a smartlist search. The finished
 * search queue leads LoginResponseHandler to load the main list and open the house fragment. The
 * UI-thread runnables of these steps dismiss the shared progressDialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.R;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.sync.SearchQuery;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

public class LoginFragment extends Fragment {

    /**
     * Captured by performLogin so that handleUser can later pass the same credentials to the
     * registration fragment.
     */
    private String username;
    private String password;

    /**
     * These services are read from the app session once, when the fragment object is constructed,
     * not on each login.
     */
    protected final ProfileApi session = AppRegistry.getSession().getProfileApi();
    protected final ShopService settings = AppRegistry.getSession().getShopService();
    /**
     * Refreshed by showLoginError, but only while it is enabled.
     */
    protected final ProductListView store = AppRegistry.getSession().getProductListView();
    /**
     * Runs the post-login search and loads the main list; its isEnabled result decides whether
     * handleUser starts that second step at all.
     */
    protected final SmartlistManager loginService = AppRegistry.getSession().getSmartlistManager();

    /**
     * Reassigned each time a step shows a new wait dialog, so a runnable's dismiss closes
     * whichever dialog was shown last.
     */
    protected ProgressDialog progressDialog;

    /**
     * Created once per fragment and passed into the background calls; each one reaches back into
     * this fragment through its fragment field.
     */
    final LoggingCallListener loginCallback = new LoginCallListener(this);
    final LoggingCallListener errorCallback = new LoginErrorListener(this);
    final SearchQuery responseHandler = new LoginResponseHandler(this);

    /**
     * Does nothing unless the host is HomeSlidingMenuActivity. The menu is rebuilt after
     * the new fragment is shown.
     */
    final void openHouseFragment() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            Fragment fragment = AppRegistry.getActivityFactory().createFragment(ActivityType.HouseFragment, null);
            HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
            activity.showFragment(fragment, 0);
            ((HomeSlidingMenuActivity) getActivity()).getMenuFragment().refreshMenu();
        }
    }

    /**
     * Second login step, started only from handleUser. It shows a new wait dialog and starts the
     * smartlist search on a background thread, and LoginResponseHandler or LoginErrorListener
     * reports back.
     */
    private void startLoginRequest() {
        progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        new Thread(new LoginTaskRunnable(this)).start();
    }

    /**
     * Inside HomeSlidingMenuActivity the signup fragment is shown within the menu host; any other
     * host starts a separate Signup activity instead.
     */
    protected void openSignup() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            Fragment fragment = AppRegistry.getActivityFactory().createFragment(ActivityType.SignupFragment, null);
            ((HomeSlidingMenuActivity) getActivity()).showFragment(fragment, 2);
        } else {
            startActivity(new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.Signup)));
        }
    }

    /**
     * Called on the UI thread by LoginSuccessRunnable. The signup branch clears the session and
     * casts the host to HomeSlidingMenuActivity without checking it, so that host is required for
     * this branch.
     */
    protected void handleUser(User user) {
        if (user.isSignup()) {
            SmartBipApplication.clearSession();
            Bundle args = new Bundle();
            args.putSerializable("EXTRA_USER", user);
            // username and password hold the values read by the most recent performLogin.
            args.putSerializable("EXTRA_CREDENTIALS", new CredentialsSerializable(username, password));
            Fragment registerFragment = AppRegistry.getActivityFactory().createFragment(ActivityType.UserFragment, args);
            ((HomeSlidingMenuActivity) getActivity()).showFragment(registerFragment, 2);
        } else {
            session.setChanged(true);
            SmartBipApplication.saveUser(user);
            // The first card becomes the selected one, as the registration screen's login chooses it.
            if (user.getCards() != null && !user.getCards().isEmpty()) {
                SmartBipApplication.getPreferences().setSelectedCard(user.getCards().get(0));
            }
            // When the smartlist manager is disabled, the flow ends here. The first dialog is
            // already closed and openHouseFragment is not reached.
            if (loginService.isEnabled()) {
                startLoginRequest();
            }
        }
    }

    /**
     * Drops the session and the selected card, then refreshes the product list if it is active.
     */
    protected void showLoginError(String rawResponse, AbstractCall call) {
        SmartBipApplication.clearSession();
        SmartBipApplication.getPreferences().setSelectedCard(null);
        if (store.isEnabled()) {
            store.refresh();
        }

        // A null raw response gets the generic help dialog. Any other text is rendered as HTML in
        // the inline error view, which performLogin hides again on the next attempt.
        final String error = rawResponse;
        if (error == null) {
            DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.login_error_message), (DialogInterface.OnClickListener) null);
        } else {
            TextView message = (TextView) getActivity().findViewById(ViewIds.login_error_message_textview);
            message.setVisibility(View.VISIBLE);
            message.setText(Html.fromHtml(error));
        }
    }

    /**
     * Called from the start button and from Enter on the password field. The old session is
     * cleared before the new credentials are saved and applied, and both happen before the
     * background thread starts the profile load through LoginRequestRunnable.
     */
    public void performLogin() {
        EditText editUsername = (EditText) getActivity().findViewById(ViewIds.login_username_edittext);
        EditText editPassword = (EditText) getActivity().findViewById(ViewIds.login_password_edittext);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editUsername.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
        // Hides error text left over from a previous failed attempt before the new one starts.
        getActivity().findViewById(ViewIds.login_error_message_textview).setVisibility(View.GONE);
        // The fields are not checked, so empty strings are sent as they are.
        username = editUsername.getText().toString();
        password = editPassword.getText().toString();

        SmartBipApplication.clearSession();
        SmartBipApplication.saveCredentials(new CredentialsSerializable(username, password));
        SmartBipApplication.applyCredentials(new CredentialsSerializable(username, password));
        progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        new Thread(new LoginRequestRunnable(this)).start();
    }

    //ViewLifecycle
    // ======================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root's layout attributes have no container
        // to resolve against.
        return inflater.inflate(Layout.login_fragment, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the sliding-menu host has an app action bar to reset; the screen view is reported
        // for any host.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getAppActionBar().reset();
        }
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_login));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The start button and the Enter key on the password field both lead to performLogin.
        view.findViewById(ViewIds.login_start_button).setOnClickListener(new LoginStartClickListener(this));
        view.findViewById(ViewIds.login_registration_signup_button).setOnClickListener(new LoginSignupClickListener(this));
        view.findViewById(R.id.login_lost_password_textview).setOnClickListener(new LostPasswordClickListener(this));

        ((EditText) getActivity().findViewById(ViewIds.login_password_edittext)).setOnKeyListener(new LoginKeyListener(this));
        // Both fields are emptied each time the view is created, so no earlier credentials are
        // shown when the screen reappears.
        ViewUtils.setText(getActivity(), ViewIds.login_username_edittext, "");
        ViewUtils.setText(getActivity(), ViewIds.login_password_edittext, "");
    }

}
