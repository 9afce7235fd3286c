package it.app3.android.libs.security;

import android.app.Activity;
import android.app.AlertDialog;

import it.app3.android.libs.utils.ResourceReader;

/**
 * Runs the entitlement checks in order and shows at most one dialog, for the first check that
 * fails. The dialog's button finishes the activity.
 */
public final class SecurityGate {

	/**
	 * Enable or disable taking into account the security checks
	 * 
	 * @return true if the check is overridden, false otherwise
	 */
	private static boolean isSecurityDisabled() {
		// Always false, so every check below runs.
		return false;
	}
	
	private static void showDialog(Activity activity, String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton(activity.getString(it.app3.android.libs.StringIds.ok), new FinishClickListener(activity));
		alertDialog.create().show();
	}

	/**
	 * Displays alert dialogs in case of security breaches.
	 * 
	 * @param activity where to show the dialog
	 * @return true if any security breach is detected, false otherwise
	 */
	public static boolean checkSecurity(Activity activity) {
		// The order matters: isDeviceNotAllowed reads the loaded entitlements, so it only runs
		// after a successful load.
		if (isSecurityDisabled()) {
			return false;
		}
		EntitlementChecker mEntitlementChecker = new EntitlementChecker(activity);
		byte[] entitlementsBytes = ResourceReader.readBytes(activity.getResources(), it.app3.android.libs.EntitlementIds.entitlements);
		if (!mEntitlementChecker.loadEntitlements(entitlementsBytes)) {
			showDialog(activity, activity.getString(it.app3.android.libs.StringIds.error_security_initialization));
			return true;
		}
		if (mEntitlementChecker.isExpired()) {
			showDialog(activity, activity.getString(it.app3.android.libs.StringIds.error_security_application_expired));
			return true;
		}
		if (mEntitlementChecker.isDeviceNotAllowed()) {
			showDialog(activity, activity.getString(it.app3.android.libs.StringIds.error_security_invalid_device));
			return true;
		}
		return false;
	}
}
