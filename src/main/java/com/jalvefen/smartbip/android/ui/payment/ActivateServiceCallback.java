/*
 * Gives on-screen feedback for a service-activation payment call. onStarted opens a progress
 * dialog, and each outcome method dismisses it and shows a help dialog whose message depends on
 * the outcome. All the help dialogs share the PIN screen's dialogClickListener. onStarted has to
 * run before any outcome method, because the outcome methods dismiss the dialog that onStarted
 * stores.
 */
package com.jalvefen.smartbip.android.ui.payment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.PaymentCallback;
import com.jalvefen.smartbip.android.util.DialogHelper;

/**
 * Payment call callback to perform on the GUI
 * it displays a progress dialog and after the call completion
 * displays a dialog detailing the result of the call
 */
class ActivateServiceCallback implements PaymentCallback {

    /**
     * The activity that hosts the dialogs. Message strings are still looked up through the PIN
     * screen.
     */
    private final Activity context;

    /**
     * Assigned only in onStarted and read by all four outcome methods.
     */
    private Dialog progressDialog;

    final PaymentActivateServicePinActivity activity;

    public ActivateServiceCallback(PaymentActivateServicePinActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onStarted() {
        progressDialog = ProgressDialog.show(context, null, activity.getString(StringResourceIds.please_wait));
    }

    @Override
    public void onSuccess() {
        // The progress dialog is dismissed before the result dialog opens, so only one dialog is
        // on screen at a time.
        progressDialog.dismiss();
        DialogHelper.showHelpDialog(context, activity.getString(StringResourceIds.payment_registration_completed),
                activity.dialogClickListener);
    }

    @Override
    public void onNotFound() {
        // Follows the same dismiss-then-inform steps as onSuccess; only the message resource
        // differs, here the 404 registration error.
        progressDialog.dismiss();
        DialogHelper.showHelpDialog(context, activity.getString(StringResourceIds.payment_registration_error_404), activity
                .dialogClickListener);
    }

    @Override
    public void onBadRequest() {
        // As above, with the 400 registration error message.
        progressDialog.dismiss();
        DialogHelper.showHelpDialog(context, activity.getString(StringResourceIds.payment_registration_error_400), activity
                .dialogClickListener);
    }

    @Override
    public void onError() {
        // Any other failure gets the generic registration error message.
        progressDialog.dismiss();
        DialogHelper.showHelpDialog(context, activity.getString(StringResourceIds.payment_registration_error_generic), activity
                .dialogClickListener);
    }
}
