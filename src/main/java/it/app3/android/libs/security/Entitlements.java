/*
 * Serializable holder for decrypted entitlement data: an expiration timestamp string that
 * EntitlementChecker parses and an optional device ID allow-list. The fixed serialVersionUID must
 * match the one the blob was written with.
 */
package it.app3.android.libs.security;

import java.io.Serializable;
import java.util.Arrays;

public class Entitlements implements Serializable {

	private static final long serialVersionUID = 8100855239722364600L;
	
	private String expirationDate;
	
	private String[] validUdidCodes;

	public String getExpirationDate() {
		return expirationDate;
	}
	
	public String[] getValidUdidCodes() {
		return validUdidCodes;
	}

	@Override
	public String toString() {
		return "Entitlements [expirationDate=" + expirationDate
				+ ", validUdidCodes=" + Arrays.toString(validUdidCodes) + "]";
	}
}
