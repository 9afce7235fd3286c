/*
 * Lets a user ask for signup help by email. onViewCreated binds the send button and two text
 * fields, and sendSignupEmail checks that both fields are filled before starting an ACTION_SEND
 * intent to the addresses in a string array resource.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvefen.smartbip.android.ArrayIds;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

public class SignupRequestSupportFragment extends Fragment {
	private EditText usernameEdit;
	private EditText messageEdit;

	/**
	 * Fields that are unbound or empty only produce a help dialog, and no intent is started.
	 */
	final void sendSignupEmail() {
		if (usernameEdit == null || usernameEdit.length() == 0 || messageEdit == null || messageEdit.length() == 0) {
			DialogHelper.showHelpDialog(getActivity(), "Inserire il numero tessera e una richiesta", (DialogInterface.OnClickListener) null);
		} else {
			Intent email = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type restricts the chooser to apps that handle email.
			email.setType("message/rfc822");
			email.putExtra(Intent.EXTRA_EMAIL, getResources().getStringArray(ArrayIds.email_signup_addresses));

			// The subject is the app name in square brackets, a space, then the
			// email_signup_subject format with the typed username filled in.
			email.putExtra(Intent.EXTRA_SUBJECT, "[" + getString(StringResourceIds.app_name) + "] " +
					String.format(getString(StringResourceIds.email_signup_subject), usernameEdit.getText().toString()));
			email.putExtra(Intent.EXTRA_TEXT, messageEdit.getText().toString());
			getActivity().startActivity(email);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.signup_request_support_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(ViewIds.signup_request_support_send_button).setOnClickListener(new SignupRequestSupportClickListener(this));
		usernameEdit = (EditText) view.findViewById(ViewIds.signup_request_support_username_edittext);
		messageEdit = (EditText) view.findViewById(ViewIds.signup_request_support_message_edittext);
	}
}
