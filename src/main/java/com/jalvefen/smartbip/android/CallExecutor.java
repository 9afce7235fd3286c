package com.jalvefen.smartbip.android;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.CallQueue;

public final class CallExecutor extends CallQueue {
	
	private static final String TAG =
		CallExecutor.class.getSimpleName();
	
	/**
	 * Every job runs on a new thread; in synchronous mode the caller waits for it to finish. If
	 * the wait is interrupted, it is logged and the job keeps running.
	 */
	@Override
	protected void post(Runnable job) {
		
		if (!synchronous) {
			new Thread(job).start();
		} 
		else {
			// run the job on its own thread and wait for it to finish
			Thread thread = new Thread(job);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				Logger.exception(TAG, e);
			}
		}
	}
	
	@Override
	protected void initHandler() {
		;
	}
}
