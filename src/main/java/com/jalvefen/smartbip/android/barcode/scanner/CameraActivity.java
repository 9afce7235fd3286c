/*
 * Base activity that ties the preview surface, the camera controller and a BarcodeScanner to the
 * activity lifecycle. onStart wires the surface callback and the frame listener and asks the
 * subclass for a scanner. onResume opens the camera if the surface already exists and starts
 * decoding, and onPause stops decoding and releases the camera. When the surface does not exist
 * yet, SurfaceCallback opens the camera once it is created.
 */
package com.jalvefen.smartbip.android.barcode.scanner;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.camera.CameraController;
import com.jalvefen.smartbip.android.modules.barcode.BarcodeScannerModule;
import com.jalvefen.smartbip.android.util.DialogHelper;

import it.app3.android.log.Logger;

public abstract class CameraActivity extends Activity {

	private static final String TAG = CameraActivity.class.getSimpleName();
	
	public BarcodeScanner scanner;
	protected boolean surfaceReady;
	
	protected SurfaceView surfaceView;
	protected final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

	/**
	 * Both are fetched from the session when the activity object is built, so the session must
	 * exist before then.
	 */
	protected final CameraController settings = AppRegistry.getSession().getCameraController();
	protected final BarcodeScannerModule analytics = AppRegistry.getSession().getBarcodeScannerModule();

	/**
	 * Must assign scanner, since onResume and onPause call it without a null check.
	 */
	protected abstract void createScanner(); 

	protected void startCamera() {
		try {
			settings.openDriver(surfaceView.getHolder());
			settings.startPreview();
		} catch(Exception e) {
			Logger.error(TAG, "unexpected error initializating camera: " + e.getMessage());
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		scanner.stop();
		settings.stopPreview();
		settings.closeDriver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(surfaceReady) {
			startCamera();
		}

		scanner.start();
		
		if(!settings.hasAutoFocus()) {
			DialogHelper.showHelpDialog(
					this, getString(StringResourceIds.message_camera_no_focus), (DialogInterface.OnClickListener) null);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(surfaceView == null) {
			Logger.debug(TAG, "creating a new surface view");
			surfaceView = (SurfaceView) findViewById(ViewIds.camera_frame);
			surfaceView.setKeepScreenOn(true);
			
			SurfaceHolder holder = surfaceView.getHolder();
			holder.addCallback(surfaceCallback);
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		
		settings.setFrameListener(new PreviewFrameAdapter(this));
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		if(scanner == null) {
			createScanner();
		}
	}
}
