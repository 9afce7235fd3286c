/*
 * Runs barcode decoding on a background thread fed by camera preview frames, and hands each hit
 * back to the thread that built the scanner. setFrame fills a one-frame slot marked by the
 * volatile frameReady flag. DecodeThread empties that slot after each attempt, and results reach
 * the listener through handler. start and stop only set flags; the decode thread clears running
 * itself when it exits.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;

import com.jalvefen.smartbip.android.barcode.scanner.workers.IBarcodeScannerWorker;

import java.io.ByteArrayOutputStream;

import it.app3.android.log.Logger;

public class BarcodeScanner {

	static final String TAG = BarcodeScanner.class.getSimpleName();

	protected byte[] frameData;
	protected int frameWidth;
	protected int frameHeight;
	
	/**
	 * Written last in setFrame, so a reader that sees true also sees that frame's data and size.
	 */
	protected volatile boolean frameReady;
	protected volatile boolean running;
	protected volatile boolean stopRequested;

	protected IBarcodeScannerWorker worker;
	/**
	 * Tied to the looper of the constructing thread, so the scanner must be built on a thread that
	 * has one.
	 */
	protected Handler handler = new Handler();

	protected ScanResultListener listener;

	public BarcodeScanner(IBarcodeScannerWorker worker) {
		this.worker = worker;
	}

	public void start() {
		Logger.debug(TAG, "scanner start");
		startDecodingThread();
	}
	
	protected void notifyResult(Barcode barcode, Bitmap bitmap) {
		if(listener != null) {
			handler.post(new ResultNotifier(this, barcode, bitmap));
		}
	}
	
	public void setListener(ScanResultListener listener) {
		this.listener = listener;
	}

	public void setFrame(byte[] data, int width, int height) {
		if(running && !stopRequested && !frameReady) {
			this.frameData = data;
			this.frameWidth = width;
			this.frameHeight = height;
			this.frameReady = true;
		}
	}

	protected Bitmap convertToBitmap(byte[] data, int width, int height) {
		YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		yuv.compressToJpeg(new Rect(0, 0, width, height), 80, stream);

		byte[] jpeg = stream.toByteArray();
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// Rotating by 90 degrees swaps the sides: a 640x480 frame comes out as a 480x640 bitmap.
		return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
	}
	
	public void stop() {
		Logger.debug(TAG, "scanner stop");
		stopRequested = true;
	}
	
	protected synchronized void startDecodingThread() {
		// Clearing this before the check lets a thread that was asked to stop, but is still in its
		// loop, keep running instead of a second thread being started.
		stopRequested = false;
		if(!running) {
			running = true;
			Thread decodeThread = new Thread(new DecodeThread(this));
			decodeThread.start();
		}
	}	
}
