package it.app3.android.libs.ui.widgets;

import android.graphics.Bitmap;

/**
 * A simple runnable for setting the response bitmap to the view.
 *
 */
class ImageSetter implements Runnable {
	
	final AsyncImageView view;
	
	final Bitmap bitmap;
	
	final String url;
	
	ImageSetter(AsyncImageView view, Bitmap bitmap, String url) {
		this.view = view;
		this.bitmap = bitmap;
		this.url = url;
	}

	@Override
	public void run() {
		// Runs on the UI thread, posted from AsyncImageView.update. A view asked for another URL
		// meanwhile keeps its newer image.
		if (url.equals(view.imageUrl)) {
			view.setImageBitmap(bitmap);
		}
	}

}
