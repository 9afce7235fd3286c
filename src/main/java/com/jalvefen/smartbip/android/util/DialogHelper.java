/*
 * Builds and shows the app's dialogs: number choice, messages, confirmations, a full-screen help
 * panel, HTML content and option lists. The show methods build their dialog and show it at once,
 * and only showNumberPickerDialog returns it. Alerts go through showAlert or the platform builder.
 * Custom Dialogs bind their buttons to the small listener classes in this package, whose OK and
 * positive or negative handlers call the caller's callback before dismissing.
 */
package com.jalvefen.smartbip.android.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import it.app3.android.libs.network.AbstractCall;

/**
 * Display dialogs.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DialogHelper
{
    /**
     * Display NumberPicker dialog with the given arguments
     *
     * @param context
     *            application context.
     * @param min
     *            the selectable min value.
     * @param max
     *            the selectable max value.
     * @param value
     *            the default value.
     * @param title
     *            the dialog title.
     * @param okLabel
     *            the label of OK button.
     * @param cancelLabel
     *            the label of Cancel button.
     * @param callback
     *            the callback interface called after an item is selected or button is pressed.
     * @return the dialog.
     */
    public static Dialog showNumberPickerDialog(Activity context, int min, int max, int value, String title,
	    String okLabel, String cancelLabel, ValueSelectedListener callback) {
	Dialog dialog = null;
	NumberPicker numberPicker;

	Button okButton;

	// NumberPicker exists only from Honeycomb on; older devices get the same layout driven by a
	// text field with plus and minus buttons, so the layout must hold the ids each branch looks
	// up.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    dialog = new Dialog(context);
	    dialog.setTitle(title);
	    dialog.setContentView(Layout.number_picker_dialog);

	    numberPicker = (NumberPicker) dialog.findViewById(ViewIds.numberPicker);
	    // NumberPicker rejects negative bounds, so min and max must be at least zero.
	    numberPicker.setMaxValue(max);
	    numberPicker.setMinValue(min);
	    numberPicker.setValue(value);
	    // With wrapping off, scrolling stops at min and max instead of cycling from max back to
	    // min.
	    numberPicker.setWrapSelectorWheel(false);
	    // disable keyboard
	    numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

	    // Bind cancel button
	    Button cancelButton = (Button) dialog.findViewById(ViewIds.cancel_button);
	    cancelButton.setText(cancelLabel);
	    cancelButton.setOnClickListener(new NumberPickerCancelListener(dialog));

	    // Bind ok button only if a callback is passed
	    if (callback != null) {
		okButton = (Button) dialog.findViewById(ViewIds.ok_button);
		okButton.setText(okLabel);
		okButton.setOnClickListener(new NumberPickerOkListener(callback, numberPicker, dialog));
	    }
	    dialog.show();
	} else {
	    dialog = new Dialog(context);
	    dialog.setTitle(title);
	    dialog.setContentView(Layout.number_picker_dialog);

	    TextView value_textview = (TextView) dialog.findViewById(ViewIds.amount_textview);
	    // Here min and max are not applied: the start value is shown as given, and the plus and
	    // minus listeners keep later values between 0 and 99, so minus at 0 leaves 0.
	    value_textview.setText(Integer.toString(value));

	    Button buttonPlus = (Button) dialog.findViewById(ViewIds.plus_button);
	    Button buttonMinus = (Button) dialog.findViewById(ViewIds.minus_button);
	    buttonPlus.setOnClickListener(new IncrementListener(value_textview));
	    buttonMinus.setOnClickListener(new DecrementListener(value_textview));

	    // Bind cancel button
	    Button cancelButton = (Button) dialog.findViewById(ViewIds.cancel_button);
	    cancelButton.setText(cancelLabel);
	    cancelButton.setOnClickListener(new CancelButtonListener(dialog));

	    // Bind ok button only if a callback is passed
	    if (callback != null) {
		okButton = (Button) dialog.findViewById(ViewIds.ok_button);
		okButton.setText(okLabel);
		// OK parses the displayed text back to an int for the callback.
		okButton.setOnClickListener(new TextViewOkListener(callback, value_textview, dialog));
	    }
	    dialog.show();
	}
	// The dialog is already showing when returned, so the caller may dismiss it.
	return dialog;
    }


    /**
     * Display network error dialog.
     *
     * @param context
     *            the context.
     * @param call
     *            the call (to get more information about error).
     */
    public static void showNetworkError(Activity context, AbstractCall call)
    {
	String message = null;
	// Each link of the chain is checked, so a missing call, response or status line falls through
	// to the generic message.
	if ((call != null) && (call.getResponse() != null) && (call.getResponse().getStatusLine() != null))
	{
	    // HTTP 401 gets the authorization message; any other status, or none, gets the generic
	    // network error.
	    if (call.getResponse().getStatusLine().getStatusCode() == 401)
	    {
		// authentication error
		message = context.getString(StringResourceIds.network_authorize_error);
	    }
	}
	if (message == null)
	{
	    message = context.getString(StringResourceIds.network_error);
	}
	showMessageDialog(context, message, null);
    }


    public static void showMessageDialog(Activity context, String message, DialogInterface.OnClickListener callback)
    {
	// A null negative label makes showAlert add only the OK button, and the callback, if any, gets
	// BUTTON_POSITIVE.
	showAlert(context, context.getString(StringResourceIds.app_name), message, context.getString(android.R.string.ok),
		null, callback);
    }


    /**
     * Full-screen translucent dialog. okListener is passed to PositiveDialogListener together with the
     * dialog.
     */
    public static void showHelpDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
	// Inflated without a parent because the view becomes the dialog's whole content below.
	View root = activity.getLayoutInflater().inflate(Layout.dialog_help, null);
	Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
	dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	// Window features must be requested before setContentView, which Android otherwise rejects
	// with an exception.
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(root);
	ViewUtils.setText(root, ViewIds.dialog_help_message_textview, message);

	// Cancel only dismisses; OK passes BUTTON_POSITIVE to okListener, when it is not null, before
	// dismissing.
	root.findViewById(ViewIds.dialog_help_cancel_button).setOnClickListener(new HelpCancelListener(dialog));
	root.findViewById(ViewIds.dialog_help_ok_button).setOnClickListener(new PositiveDialogListener(okListener, dialog));

	dialog.show();
    }


    public static void showConfirmDialog(Activity context, String message, String yesLabel, String noLabel,
	    DialogInterface.OnClickListener callback)
    {
	// Both buttons share the callback; its which argument tells BUTTON_POSITIVE from
	// BUTTON_NEGATIVE.
	showAlert(context, context.getString(StringResourceIds.app_name), message, yesLabel, noLabel, callback);
    }


    public static void showHtmlDialog(Activity context, String title, String html, String positiveLabel,
	    String negativeLabel, DialogInterface.OnClickListener callback)
    {
	Dialog dialog = new Dialog(context);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(Layout.html_dialog);

	((TextView) dialog.findViewById(ViewIds.title)).setText(title);
	WebView webview = (WebView) dialog.findViewById(ViewIds.webview);
	// With a null base URL, relative links in the HTML have no site to resolve against.
	webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

	Button button = (Button) dialog.findViewById(ViewIds.positive_button);
	button.setText(positiveLabel);
	button.setOnClickListener(new PositiveDialogListener(callback, dialog));

	button = (Button) dialog.findViewById(ViewIds.negative_button);
	// Without a negative label the second button is hidden, leaving a single positive button.
	if (negativeLabel != null)
	{
	    button.setText(negativeLabel);
	    // The callback gets BUTTON_NEGATIVE here and BUTTON_POSITIVE from the other button, each
	    // followed by dismissal.
	    button.setOnClickListener(new NegativeDialogListener(callback, dialog));
	}
	else
	{
	    button.setVisibility(View.GONE);
	}
	dialog.show();
    }


    public static void showSingleChoiceDialog(Activity context, String title, String[] options, int selected,
	    DialogInterface.OnClickListener userListener)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setTitle(title);
	// Tapping an option passes its index to userListener without closing the dialog; a selected
	// value of -1 checks none, and OK, which has no listener, just closes it.
	builder.setSingleChoiceItems(options, selected, userListener);
	builder.setPositiveButton(context.getString(android.R.string.ok), null);
	builder.create().show();
    }


    public static void showListDialog(Activity context, String title, String[] options,
	    DialogInterface.OnClickListener userListener)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	builder.setTitle(title);
	// Tapping an item passes its index to userListener and closes the list.
	builder.setItems(options, userListener);
	builder.create().show();
    }


    private static void showAlert(Activity activity, String title, String message, String positiveLabel,
	    String negativeLabel, DialogInterface.OnClickListener listener)
    {
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle(title);
	builder.setMessage(message);

	// The same listener serves both buttons, so it must branch on the which argument.
	builder.setPositiveButton(positiveLabel, listener);
	if (negativeLabel != null)
	{
	    builder.setNegativeButton(negativeLabel, listener);
	}
	builder.create().show();
    }


    public static boolean checkRegisteredUser(Activity context)
    {
	boolean loginSuccess = true;
	// No loaded user means not registered: an alert says registration is needed, and false is
	// returned so the caller can stop.
	if (SmartBipApplication.loadUser() == null)
	{
	    loginSuccess = false;
	    DialogHelper.showMessageDialog(context, "Per accedere a questa funzionalit\u00e0 devi essere un utente registrato.", null);
	}
	return loginSuccess;
    }
}
