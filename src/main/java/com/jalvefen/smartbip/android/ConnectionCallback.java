/*
 * Receives a connection attempt's outcome: success, or an error message.
 */
package com.jalvefen.smartbip.android;

public interface ConnectionCallback {

	public void onSuccess();

	public void onError(String reason);
}
