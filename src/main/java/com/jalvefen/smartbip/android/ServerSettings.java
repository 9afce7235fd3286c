/*
 * Supplies the tunnel settings: encrypted key material, trusted fingerprints, and the local and
 * remote ports.
 */
package com.jalvefen.smartbip.android;

public interface ServerSettings {
	
	public String getEncryptedPrivateKey();
	
	public byte[] getEncryptionKey();
	
	public String[] getFingerprints();
	
	public int getLocalPort();
	
	public int getRemotePort();
}
