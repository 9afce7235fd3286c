/*
 * Reads a username and password from two fields and, when both are filled, starts a signup request
 * on a background thread behind a progress dialog. The values are kept in fields, and
 * SignupRequestRunnable, created with this fragment, can reach them; requestListener is built from
 * this fragment for the ProfileApi request. initViews wires the signup button, the support link
 * and the action bar info button to listener classes and empties both fields. openLogin switches
 * to the login fragment only inside HomeSlidingMenuActivity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;
import it.app3.android.libs.network.LoggingCallListener;

public class SignupFragment extends Fragment {

	protected final ProfileApi presenter = AppRegistry.getSession().getProfileApi();

    ProgressDialog progressDialog;
	/**
	 * Built once from this fragment, so the request callback can reach its fields and
	 * progressDialog.
	 */
	final LoggingCallListener requestListener = new SignupRequestCallback(this);
	String username;
	String password;

    final void openLogin() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            Fragment fragment = AppRegistry.getActivityFactory().createFragment(ActivityFactory.ActivityType.LoginFragment, null);
            ((HomeSlidingMenuActivity)getActivity()).showFragment(fragment, 1);
        }
    }

	/**
	 * If either field is empty, a help dialog is shown and no request is sent.
	 */
	public void signup() {
        EditText usernameEditText = (EditText) getActivity().findViewById(ViewIds.signup_username_edittext);
        username = usernameEditText.getText().toString();
        EditText passwordEditText = (EditText) getActivity().findViewById(ViewIds.signup_password_edittext);
		password = passwordEditText.getText().toString();
		
		if ( 
				(username == null) || (username.length() == 0) 
				|| (password == null) || (password.length() == 0)
				)
		{
            DialogHelper.showHelpDialog((Activity) getActivity(), "Inserire numero tessera e telefono", (DialogInterface.OnClickListener) null);
		} else {
            progressDialog = ProgressDialog.show(
                    getActivity(), "", getString(StringResourceIds.please_wait));
			// username and password are assigned before the thread starts, so the runnable sees
			// the current input.
			new Thread(new SignupRequestRunnable(this)).start();
		}

	}
	
	protected void initViews(View view) {
		
		initActionBar(view);

		view.findViewById(ViewIds.signup_button).setOnClickListener(new SignupActionClickListener(this));

        view.findViewById(ViewIds.signup_support_request_textview).setOnClickListener(new SignupSupportClickListener(this));

        // Clear the input fields
        ViewUtils.setText(getActivity(), ViewIds.signup_username_edittext, "");
        ViewUtils.setText(getActivity(), ViewIds.signup_password_edittext, "");
	}

    /**
     * The layout may have no action bar, hence the null check before adding the info button.
     */
    protected void initActionBar(View view) {
        ActionBar actionBar = (ActionBar) view.findViewById(ViewIds.actionbar);
        if (actionBar != null) {
            actionBar.setRightImageButton(DrawableResources.ic_information, new SignupFactoryClickListener(this));
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(Layout.signup_fragment,
				container, false);

		return view;
	}

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_signup));
    }


    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}
}
