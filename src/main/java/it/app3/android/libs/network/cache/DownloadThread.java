/*
 * Background worker for one ImageTask that looks for the bitmap in memory, then on disk, and
 * downloads it only when both miss. A downloaded original is stored in both tiers, and so is its
 * resized copy when a size was asked. Finally it notifies the task's observers and clears the
 * url's pending entry.
 */
package it.app3.android.libs.network.cache;

import android.graphics.Bitmap;

import it.app3.android.libs.utils.BitmapResizer;

class DownloadThread extends Thread {
	final ImageTask task;
	final int width;
	final int height;
	final int mode;

	DownloadThread(ImageTask task, int width, int height, int mode) {
		this.task = task;
		this.width = width;
		this.height = height;
		this.mode = mode;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		// Scaling applies only when both sizes are nonzero; 100x0 returns the unscaled bitmap.
		if (width != 0 && height != 0)
			bitmap = task.loader.getFromMemory(task.cache, task.key
					+ Integer.toString(width) + "x" + Integer.toString(height));
		else
			bitmap = task.loader.getFromMemory(task.cache, task.key);

		if (bitmap == null) {
			// A disk hit is handed to observers without being copied into memory.
			if (width != 0 && height != 0)
				bitmap = task.loader.loadScaledFromDisk(task.key, task.cache,
						Integer.toString(width) + "x"
								+ Integer.toString(height));
			else
				bitmap = task.loader.loadFromDisk(task.key, task.cache);
		}

		if (bitmap == null) {
			bitmap = task.loader.downloadBitmap(task.key, task.cache);
			// The original goes under the unsuffixed keys first, so a later unscaled request finds
			// it without downloading.
			task.loader.saveToDisk(bitmap, task.key, task.cache);
			task.loader.putInMemory(task.cache, task.key, bitmap);
			if (width != 0 && height != 0) {
				bitmap = BitmapResizer
						.resizeAndCrop(bitmap, width, height, mode);
				task.loader.saveScaledToDisk(bitmap, task.key, task.cache,
						Integer.toString(width) + "x"
								+ Integer.toString(height));
				task.loader.putInMemory(
						task.cache,
						task.key + Integer.toString(width) + "x"
								+ Integer.toString(height), bitmap);
			}
		}

		// Observable ignores notifyObservers unless setChanged was called first.
		task.setChanged();

		// Holding the cache lock that fetchBitmap checks under means no observer can attach
		// between notification and removal.
		synchronized (task.cache) {
			task.notifyObservers(bitmap);
			task.loader.removeFromMemory(task.cache, task.key);
		}

		super.run();
	}
}
