/*
 * Screen for requesting a password reset by email and nectar value. sendRequest reads both fields,
 * hides the keyboard and the old error, shows a progress dialog and starts a background thread
 * that calls the profile API. A RetrievePasswordCallback then routes the result back to
 * showSuccess or handleResponse on the UI thread. Both the send button and Enter in the nectar
 * field lead to sendRequest, and onResume refreshes the sliding menu when one is present.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.profile.calls.RecoverPasswordCall;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

public class RetrievePasswordFragment extends Fragment {

    protected static final String TAG = RetrievePasswordFragment.class.getSimpleName();

    /**
     * The profile API is taken from the session when the fragment is constructed.
     */
    protected final ProfileApi accountService = AppRegistry.getSession().getProfileApi();
    // The service holds its listener only weakly, so the screen keeps the pending one.
    LoggingCallListener callback;

    /**
     * Views are looked up through the activity, so the layout must already be attached; the
     * entered text is sent as typed, with no trimming or checks, even when empty.
     */
    final void sendRequest() {
        EditText emailEditText = (EditText) getActivity().findViewById(ViewIds.retrieve_password_email_textview);
        EditText matricolaEditText = (EditText) getActivity().findViewById(ViewIds.retrieve_password_nectar_textview);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using each field's window token, so it closes whichever one had
        // focus.
        imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(matricolaEditText.getWindowToken(), 0);
        // Clears any error from an earlier attempt before the new request.
        getActivity().findViewById(ViewIds.retrieve_password_error_message_textview).setVisibility(View.GONE);
        String email = emailEditText.getText().toString();
        String matricola = matricolaEditText.getText().toString();
        ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        // Each call replaces the stored listener, so only the latest request's listener is kept
        // here.
        callback = new RetrievePasswordCallback(this, progressDialog);
        new Thread(new PasswordRequestRunnable(this, email, matricola, callback)).start();
    }

    /**
     * A null error description is treated as a network failure and shown in a dialog; otherwise
     * the text is parsed as HTML and shown inline under the form.
     */
    final void handleResponse(AbstractCall call) {
        String reason = ((RecoverPasswordCall) call).getErrorDescription();
        if (reason == null) {
            DialogHelper.showHelpDialog((Activity) getActivity(), getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
        } else {
            TextView errorMessageTextView = (TextView) getActivity().findViewById(ViewIds.retrieve_password_error_message_textview);
            errorMessageTextView.setVisibility(View.VISIBLE);
            errorMessageTextView.setText(Html.fromHtml(reason));
        }
    }

    final void showSuccess() {
        DialogHelper.showHelpDialog(getActivity(), getString(StringResourceIds.retrieve_password_success), new PasswordSuccessDialogListener(this));
    }

    /**
     * Refreshes the sliding menu only under a HomeSlidingMenuActivity; other hosts are left alone.
     */
    private void refreshMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root are ignored.
        View view = layoutInflater.inflate(Layout.retrieve_password_fragment, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(ViewIds.retrieve_password_send_button).setOnClickListener(new SendPasswordClickListener(this));
        EditText editText = (EditText) getActivity().findViewById(ViewIds.retrieve_password_nectar_textview);
        editText.setOnKeyListener(new NectarKeyListener(this));
    }
}
