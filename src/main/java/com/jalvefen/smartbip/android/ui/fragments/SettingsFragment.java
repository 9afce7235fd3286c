/*
 * Builds the settings screen. Each optional module's section is shown only when that module
 * reports itself enabled, toggles are loaded from preferences, and buttons are bound to listeners
 * that call back into this fragment. refreshSettings runs once from onActivityCreated and ends by
 * setting up the action bar. onResume only refreshes the sliding menu and the selected card text.
 * saveRhsSettings pushes a host and port into the active client, and sendLogEmail hands the
 * current and previous log files to an email app.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ArrayIds;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.logging.Logger;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.payment.PaymentService;
import com.jalvefen.smartbip.android.modules.camera.CameraController;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.widgets.ActionBar;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

public class SettingsFragment extends Fragment {
    public static final String TAG = SettingsFragment.class.getSimpleName();

    protected final Logger logSettings = AppRegistry.getSession().getLogModule();
    protected final CartHandler selfScanningSettings = AppRegistry.getSession().getCartHandler();
    protected final PaymentService paymentSettings = AppRegistry.getSession().getPaymentService();
	protected final CameraController cameraSettings = AppRegistry.getSession().getCameraController();
    
    /**
     * The port is parsed before anything is written, so an empty or non-numeric port makes
     * parseInt throw and leaves both host and port unchanged. The toast reads the values back from
     * the client, for example "RHS: host:8080".
     */
    final void saveRhsSettings() {
    	String rhsAddress = ((EditText)getActivity().findViewById(ViewIds.settings_rhs_address_edittext)).getText().toString();
    	int rhsPort = Integer.parseInt(((EditText)getActivity().findViewById(ViewIds.settings_rhs_port_edittext)).getText().toString());
		
    	SmartBipApplication.getActiveClient().setHost(rhsAddress);
    	SmartBipApplication.getActiveClient().setPort(rhsPort);
    	
    	Toast.makeText(getActivity(), "RHS: " + SmartBipApplication.getActiveClient().getHost() + ":" + String.valueOf(SmartBipApplication.getActiveClient().getPort()), Toast.LENGTH_LONG).show();
	}
	
    protected void refreshSettings() {
    	// Each section's visibility follows its module's isEnabled at the moment of the call,
    	// while the toggles show preference values rather than module state.
    	ViewUtils.setVisible(getActivity(), ViewIds.log_settings_layout, logSettings.isEnabled());
    	ViewUtils.setChecked(getActivity(), ViewIds.enable_log_togglebutton, SmartBipApplication.getPreferences().isRecordLog());
    	
    	ViewUtils.setVisible(getActivity(), ViewIds.selfscanning_settings_layout, selfScanningSettings.isEnabled());
    	ViewUtils.setVisible(getActivity(), ViewIds.payment_settings_layout, paymentSettings.isEnabled());
    	ViewUtils.setVisible(getActivity(), ViewIds.camera_settings_layout, cameraSettings.isEnabled());
    	// The continuous focus row follows the camera's support for that mode, which is checked
    	// separately from isEnabled.
    	ViewUtils.setVisible(getActivity(), ViewIds.enable_continuous_focus_layout, cameraSettings.isContinuousFocusSupported());
    	
    	((ToggleButton)getActivity().findViewById(ViewIds.enable_continuous_focus_togglebutton)).setChecked(SmartBipApplication.getPreferences().isCameraContinuousFocus());
    	((ToggleButton)getActivity().findViewById(ViewIds.enable_horizontal_scan_togglebutton)).setChecked(SmartBipApplication.getPreferences().isCameraHorizontalScan());
    	
    	((TextView)getActivity().findViewById(ViewIds.app_version_textview)).setText(SmartBipApplication.getPreferences().getVersionName());

    	// Subclass additions run after the base values are set and before the listeners below are
    	// bound.
    	onRefreshExtra();
    	
    	getActivity().findViewById(ViewIds.settings_device_match_button).setOnClickListener(new ScanServiceClickListener(this));
    	getActivity().findViewById(ViewIds.enable_continuous_focus_togglebutton).setOnClickListener(new ContinuousFocusClickListener(this));
    	getActivity().findViewById(ViewIds.enable_horizontal_scan_togglebutton).setOnClickListener(new HorizontalScanClickListener(this));

    	getActivity().findViewById(ViewIds.enable_log_togglebutton).setOnClickListener(new EnableLogClickListener(this));
    	getActivity().findViewById(ViewIds.settings_send_log_button).setOnClickListener(new SendLogClickListener(this));

    	// The RHS editing section is always hidden here, although its fields are still filled from
    	// the active client and its button is still bound.
    	ViewUtils.setVisible(getActivity(), ViewIds.set_rhs_settings_layout, false);
    	((EditText)getActivity().findViewById(ViewIds.settings_rhs_address_edittext)).setText(SmartBipApplication.getActiveClient().getHost());
    	((EditText)getActivity().findViewById(ViewIds.settings_rhs_port_edittext)).setText(String.valueOf(SmartBipApplication.getActiveClient().getPort()));
    	getActivity().findViewById(ViewIds.settings_set_rhs_button).setOnClickListener(new SetRhsClickListener(this));

    	setupActionBar();
    }

    // Hook for subclasses to set up additional settings
    protected void onRefreshExtra() {}
	
    protected void setupActionBar() {
    	ActionBar actionBar = (ActionBar) getActivity().findViewById(ViewIds.actionbar);
    	if(actionBar != null)
            actionBar.setRightImageButton(DrawableResources.ic_information, new SettingsInfoClickListener(this));
    }

	protected void sendLogEmail() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		// The message/rfc822 type limits the chooser to apps that can send email.
		sendIntent.setType("message/rfc822");    			
		sendIntent.putExtra(Intent.EXTRA_EMAIL, getResources().getStringArray(ArrayIds.email_log_addresses));
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "[" + getString(StringResourceIds.app_name) + "] " + getString(StringResourceIds.email_log_subject));
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(StringResourceIds.email_log_text));

		ArrayList<Uri> logFiles = new ArrayList<Uri>();
		String logFileName = logSettings.getFileName();
		Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath(), logFileName));
		// The later putParcelableArrayListExtra call under the same key replaces this single Uri,
		// so the attachments are exactly the list built below.
		sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

		File file = new File(Environment.getExternalStorageDirectory().getPath(), logFileName);
		// The rotated log has the same name with ".1" appended. Each file is attached only if it
		// exists, so the list holds zero, one or two Uris.
		File oldFile = new File(Environment.getExternalStorageDirectory().getPath(), logFileName + ".1");

		if(file.exists()){
			uri = Uri.fromFile(file);
			logFiles.add(uri);
		}

		if(oldFile.exists()){
			uri = Uri.fromFile(oldFile);
			logFiles.add(uri);
		}

		sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFiles);
		// The intent is started through the activity, so the result for request code 2 arrives in
		// the activity's onActivityResult, not in this fragment's.
		this.getActivity().startActivityForResult(sendIntent, 2);
	}

	/**
	 * Only a HomeSlidingMenuActivity host has a sliding menu to redraw; other hosts are skipped.
	 */
	public void refreshMenu() {
		if(getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().refresh();
		}
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // This runs here rather than in onCreateView because refreshSettings looks up views
        // through getActivity(), which needs the inflated layout to be attached.
        refreshSettings();
        
    	AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_settings));
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.settings_fragment, container, false);
	}

    @Override
    public void onResume() {
        super.onResume();

    	refreshMenu();
    	// The selected card can change on other screens, so it is rewritten on each resume, but
    	// only when self-scanning is enabled.
    	if(selfScanningSettings.isEnabled()) {
    		ViewUtils.setText(getActivity(), ViewIds.selfscanning_settings_card, SmartBipApplication.getPreferences().getSelectedCard());
    	}
    }
}
