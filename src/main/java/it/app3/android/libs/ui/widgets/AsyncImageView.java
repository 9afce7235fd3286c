/*
 * ImageView that shows a bitmap identified by a URI, using a loader from the NetworkClient's cache
 * manager. load checks the cache first, at the crop size when both crop dimensions are set, and
 * otherwise asks the loader to fetch the bitmap with this view as Observer. update then receives
 * the result and posts an ImageSetter to apply it on the UI thread. imageUrl records the URI
 * currently wanted, so a repeat load of a shown URI is skipped and results for an older URI are
 * dropped.
 */
package it.app3.android.libs.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import it.app3.android.log.Logger;
import it.app3.android.libs.StyleableIds;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.network.cache.BitmapCache;
import it.app3.android.libs.network.cache.BitmapLoader;
import it.app3.android.libs.network.cache.ImageTask;

import java.util.Observable;
import java.util.Observer;

/**
 * A networked image view.
 * 
 * Images can be cropped and resized client-side through the "cropToWidth", "cropToHeight"
 * and "radius" properties.
 * 
 */
public class AsyncImageView extends ImageView implements Observer {
	
	private static final String TAG = AsyncImageView.class.getSimpleName();
	
	/**
	 * The cache object which will supply the bitmap for the {@link AsyncImageView} instance.
	 */
	private BitmapLoader imageCache;
	
	/**
	 * The URI of the image that the view currently is or will be showing.
	 */
	protected String imageUrl;
	
	/**
	 * Crop size in pixels, from attributes or setters; 0 in either dimension disables scaled
	 * lookup.
	 */
	private int cropToWidth;
	
	private int cropToHeight;
	
	private int cropRadius;
	
	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void loadImage(NetworkClient networkClient, String imageUri, BitmapCache bitmapCache) {
		this.imageCache = networkClient.getCacheManager().getLoader();
		Bitmap bitmap = null;
		// Scaled lookup happens only when both dimensions are set; for example, 200 by 0 falls
		// back to the unscaled bitmap.
		if (cropToWidth == 0 || cropToHeight == 0) {
			bitmap = imageCache.getBitmap(imageUri, bitmapCache);
		} else {
			bitmap = imageCache.getScaledBitmap(imageUri, bitmapCache, cropToWidth, cropToHeight);
		}
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else {
			Logger.log(TAG, "requesting download for image at uri " + imageUri);
			// cropRadius reaches only the fetch, so a bitmap found in the cache is shown as
			// stored.
			imageCache.fetchBitmap(imageUri, this, bitmapCache, cropToWidth, cropToHeight, cropRadius);
		}
	}

	protected void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AsyncImageView);
		for (int i = 0; i < a.getIndexCount(); ++i) {
			int attr = a.getIndex(i);
			// Indexes 0, 1 and 2 of the styleable array map to crop width, height and radius;
			// getDimension yields pixels, truncated to int.
			if (attr == 0) {
				cropToWidth = (int) a.getDimension(attr, 0);
			} else if (attr == 1) {
				cropToHeight = (int) a.getDimension(attr, 0);
			} else if (attr == 2) {
				cropRadius = (int) a.getDimension(attr, 0);
			}
		}
		a.recycle();
	}

	public void load(NetworkClient networkClient, String imageUri) {
		load(networkClient, imageUri, null);
	}

	public void load(NetworkClient networkClient, String imageUri, BitmapCache bitmapCache) {
		// A null URI only forgets the wanted URI; the current image stays on screen and update
		// ignores any pending result.
		if (imageUri == null) {
			this.imageUrl = null;
		} else if (!imageUri.equals(imageUrl)) {
			this.imageUrl = imageUri;
			setImageBitmap(null);
			loadImage(networkClient, imageUri, bitmapCache);
		} else if (getDrawable() == null) {
			setImageBitmap(null);
			loadImage(networkClient, imageUri, bitmapCache);
		}
	}

	public void setCropRadius(int cropRadius) {
		this.cropRadius = cropRadius;
	}

	public void setCropToHeight(int cropToHeight) {
		this.cropToHeight = cropToHeight;
	}

	public void setCropToWidth(int cropToWidth) {
		this.cropToWidth = cropToWidth;
	}

	@Override
	public void update(Observable observable, Object data) {
		ImageTask imageTask = (ImageTask) observable;
		// Results for any URI other than the one currently wanted are ignored.
		if (imageTask.getKey().equals(this.imageUrl)) {
			if (data != null) {
				Bitmap bitmap = (Bitmap) data;
				post(new ImageSetter(this, bitmap, imageTask.getKey()));
			} else {
				Logger.log(TAG, "error downloading image at uri " + imageUrl);
				// Clearing imageUrl makes the next load of the same URI count as new, so it
				// retries.
				this.imageUrl = null;
			}
		}
	}
	
}
