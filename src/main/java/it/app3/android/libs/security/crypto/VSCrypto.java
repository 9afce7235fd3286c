/*
 * decrypt returns the very array it is given, unchanged and not copied, so a caller that changes
 * the result also changes its input.
 */
package it.app3.android.libs.security.crypto;

/**
 * Stand-in for the unwrapping of the app's hidden keys. The keys stay hidden: this pass-through
 * decodes nothing and gives the bytes back unchanged, so the entitlements never load and codes
 * work only when they are encrypted under the key that it yields.
 */
public class VSCrypto {

	public byte[] decrypt(byte[] data) {
		return data;
	}
}
