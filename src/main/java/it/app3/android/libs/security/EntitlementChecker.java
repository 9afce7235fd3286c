/*
 * Decrypts a bundled entitlement blob, deserializes it into an Entitlements object and answers
 * expiry and device allow-list questions from it. loadEntitlements must run first and return true.
 * It fills the entitlements and expirationDate fields that isExpired and isDeviceNotAllowed read,
 * and isDeviceNotAllowed dereferences entitlements without a null check. The AES key comes from a
 * Base64 literal passed through VSCrypto.
 */
package it.app3.android.libs.security;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import it.app3.android.log.Logger;
import it.app3.android.libs.utils.PermissionChecker;
import it.app3.android.libs.security.crypto.AesDecrypter;
import it.app3.android.libs.security.crypto.VSCrypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EntitlementChecker {

	private static final String TAG = EntitlementChecker.class.getSimpleName();
	
	private Context context;

	private Entitlements entitlements;

	private Date expirationDate;

	public EntitlementChecker(Context context) {
		this.context = context;
		// Checked up front because isDeviceNotAllowed reads the device ID through
		// TelephonyManager.
		PermissionChecker.checkPermissions(context, new String[] { "android.permission.READ_PHONE_STATE" });
	}

	/**
	 * Deserialize an object.
	 */
	private Object deserialize(byte[] bytes) throws IOException {
		// A missing class is logged and yields null, which loadEntitlements treats as failure;
		// stream errors propagate as IOException.
		ByteArrayInputStream baip = new ByteArrayInputStream(bytes);
		ObjectInput in = new ObjectInputStream(baip);
		Object obj = null;
		try {
			obj = in.readObject();
		} catch (ClassNotFoundException e) {
			Logger.logException(TAG, e);
		}
		baip.close();
		in.close();
		return obj;
	}

	public boolean isExpired() {
		// With no expiration date the entitlements never expire.
		return expirationDate == null ? false : new Date().after(expirationDate);
	}

	public boolean loadEntitlements(byte[] entitlements) {
		if (entitlements == null) {
			return false;
		}
		try {
			// Any exception from key preparation, decryption or deserialization is caught below
			// and makes the load return false.
			byte[] key = Base64.decode("XENPh8VnFo9rXB9Xj2lSallWVyZ63xuU".getBytes(), Base64.DEFAULT);
			VSCrypto vsCrypto = new VSCrypto();
			key = vsCrypto.decrypt(key);
			AesDecrypter decrypter = new AesDecrypter(key);
			byte[] decrypted = decrypter.decrypt(entitlements);
			// A null from AesDecrypter.decrypt makes the ByteArrayInputStream throw, and a
			// non-Entitlements object throws ClassCastException; both are caught below.
			this.entitlements = (Entitlements) deserialize(decrypted);
		} catch (Exception e) {
			Logger.logException(TAG, e);
			return false;
		}
		if (this.entitlements == null) {
			return false;
		}
		if (this.entitlements.getExpirationDate() != null) {
			try {
				// The pattern needs milliseconds and a numeric zone offset such as +0100; an
				// unparseable string fails the whole load even though decryption succeeded.
				expirationDate = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US)
						.parse(this.entitlements.getExpirationDate());
			} catch (Exception e) {
				Logger.logException(TAG, e);
				return false;
			}
		}
		return true;
	}

	public boolean isDeviceNotAllowed() {
		// A null allow-list admits every device, while an empty array rejects every device because
		// the loop never sets allowed.
		if (entitlements.getValidUdidCodes() == null) {
			return false;
		}
		String tmDevice = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// If getDeviceId returns null, no entry matches and the device is reported as not allowed.
		tmDevice = tm.getDeviceId();
		boolean allowed = false;
		String[] validUdids = entitlements.getValidUdidCodes();
		for (String curUdid : validUdids) {
			if (curUdid.equals(tmDevice)) {
				allowed = true;
				break;
			}
		}
		return !allowed;
	}
}
