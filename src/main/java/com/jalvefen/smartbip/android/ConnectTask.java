/*
 * Runs only SecureConnector's network step, started on its own thread by connectInBackground. If
 * that step succeeds and the weakly held callback is still reachable, it calls onSuccess; on
 * failure, checkNetwork has already called onError.
 */
package com.jalvefen.smartbip.android;

import android.content.Context;

import java.lang.ref.WeakReference;

class ConnectTask implements Runnable {

	final SecureConnector owner;

	final Context context;
	
	final WeakReference reference;

	ConnectTask(SecureConnector owner, Context context, WeakReference reference) {
		this.owner = owner;
		this.context = context;
		this.reference = reference;
	}

	@Override
	public void run() {

		{
			if (!owner.checkNetwork(context, reference)) {
				return;
			}
		}

		if (reference.get() != null) {
			((ConnectionCallback) reference.get()).onSuccess();
		}
	}
}
