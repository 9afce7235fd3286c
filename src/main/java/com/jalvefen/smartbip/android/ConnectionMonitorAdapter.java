/*
 * Clears the owning connector's connected flag when the SSH library reports the connection lost.
 */
package com.jalvefen.smartbip.android;

import ch.ethz.ssh2.ConnectionMonitor;

class ConnectionMonitorAdapter implements ConnectionMonitor {

	final SecureConnector owner;

	ConnectionMonitorAdapter(SecureConnector owner) {
		this.owner = owner;
	}

	@Override
	public void connectionLost(Throwable reason) {
		owner.connected = false;
	}
}
