/*
 * Checks every given permission against this app's package. At the first denied one, it throws a
 * RuntimeException whose error_permission_missing text is formatted with that permission's name.
 */
package it.app3.android.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import it.app3.android.libs.StringIds;

public final class PermissionChecker {
	
	public static void checkPermissions(Context context, String[] permissions) {
		for (String permission : permissions) {
			int hasPermission = context.getPackageManager().checkPermission(permission, context.getPackageName());
			if (hasPermission == PackageManager.PERMISSION_DENIED) {
				throw new RuntimeException(String.format(context.getString(StringIds.error_permission_missing), permission));
			}
		}
	}
}
