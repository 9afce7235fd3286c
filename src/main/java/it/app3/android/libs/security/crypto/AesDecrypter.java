/*
 * Wraps an AES/CBC/PKCS7Padding Cipher for one-shot decryption with a fixed key. Before every
 * decrypt call the cipher is re-initialized with a zero-filled 16-byte IV, so the same input
 * always decrypts the same way. Decryption errors are logged and reported as a null result rather
 * than thrown.
 */
package it.app3.android.libs.security.crypto;

import it.app3.android.log.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A wrapper to allow easy handling of AES ciphers algorithms with padding
 */
public class AesDecrypter {
	
	private static final String TAG = AesDecrypter.class.getSimpleName();
	
	private Cipher cipher;

	private Key key;

	private IvParameterSpec iv;

	public AesDecrypter(byte[] keyBytes) {
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		} catch (NoSuchAlgorithmException e) {
			Logger.logException(TAG, e);
		} catch (NoSuchPaddingException e) {
			Logger.logException(TAG, e);
		}
		key = new SecretKeySpec(keyBytes, "AES/CBC/PKCS7Padding");
	}

	private void initCipher() {
		// Re-initializing before each decrypt resets the CBC state; the IV must be 16 bytes, the
		// AES block size.
		iv = new IvParameterSpec(new byte[16]);
		try {
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
		} catch (InvalidKeyException e) {
			Logger.logException(TAG, e);
		} catch (InvalidAlgorithmParameterException e) {
			Logger.logException(TAG, e);
		}
	}

	public byte[] decrypt(byte[] encrypted) {
		initCipher();
		byte[] decrypted = null;
		try {
			// A wrong key, bad padding or an input length that is not a multiple of 16 all end
			// here and return null, so callers must check for null.
			decrypted = cipher.doFinal(encrypted);
		} catch (Exception e) {
			Logger.logError(TAG, "decrypter error");
			Logger.logException(TAG, e);
		}
		return decrypted;
	}
}
