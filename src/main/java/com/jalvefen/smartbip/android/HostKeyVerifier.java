/*
 * Accepts an SSH server only if the hex fingerprint of its host key matches one of the
 * fingerprints in the owner's settings, each decrypted through the owner before comparing. The
 * result of each check is logged, and a rejected key makes the library refuse the connection.
 */
package com.jalvefen.smartbip.android;

import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.ServerHostKeyVerifier;

import it.app3.android.log.Logger;

class HostKeyVerifier implements ServerHostKeyVerifier {

	final SecureConnector owner;

	HostKeyVerifier(SecureConnector owner) {
		this.owner = owner;
	}

	@Override
	public boolean verifyServerHostKey(String hostname, int port,
			String serverHostKeyAlgorithm, byte[] serverHostKey) {

		boolean verified = false;

		Logger.info(SecureConnector.TAG, "verify the server ...");

		Logger
				.debug(SecureConnector.TAG, "verify the server host key ...");
		Logger
				.debug(SecureConnector.TAG, "hostname " + hostname + ", port " + port + ", server host key algorithm " + serverHostKeyAlgorithm + ", server host key " + serverHostKey.toString());

		String hexFingerprint = KnownHosts.createHexFingerprint(
				serverHostKeyAlgorithm, serverHostKey);
		Logger
				.debug(SecureConnector.TAG, "hex fingerprint " + hexFingerprint);

		// A fingerprint that fails to decrypt comes back null and never equals, so it simply
		// doesn't match; with an empty list, every server is rejected.
		for (String fp : owner.settings.getFingerprints()) {
			if (hexFingerprint.equals(owner.decryptString(fp))) {

				verified = true;
				break;
			}

		}

		if (!verified) {

			Logger.error(SecureConnector.TAG, "the server is invalid!");
			Logger
					.debug(SecureConnector.TAG, "the server host key is invalid or the fingerprint is not known!");
		}

		return verified;
	}
}
