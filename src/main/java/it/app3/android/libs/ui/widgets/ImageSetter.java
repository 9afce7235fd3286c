package it.app3.android.libs.ui.widgets;

import android.graphics.Bitmap;

/**
 * A simple runnable for setting the response bitmap to the view.
 *
 */
class ImageSetter implements Runnable {
	
	final AsyncImageView view;
	
	final Bitmap bitmap;
	
	ImageSetter(AsyncImageView view, Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Runs on the UI thread, posted from AsyncImageView.update.
		view.setImageBitmap(bitmap);
	}

}
