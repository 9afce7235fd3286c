/*
 * Scales a bitmap so it covers a target width and height while keeping its aspect ratio. It then
 * cuts out the centred target-size region, optionally with rounded corners. resizeAndCrop returns
 * null for null input and turns on filtering only when the input is smaller than the target in
 * either dimension. A bitmap already at the target size with a zero radius comes back as the same
 * object.
 */
package it.app3.android.libs.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import it.app3.android.log.Logger;

public class BitmapResizer {
	private static final String tag = BitmapResizer.class.getSimpleName();

	public static Bitmap resizeAndCrop(Bitmap input, int width, int height, int cornerRadiusPx) {
		if (input == null) {
			return null;
		}

		boolean filter = false;
		if ((input.getWidth() < width) || (input.getHeight() < height)) {
			filter = true;
		}

		return resizeAndCropFiltered(input, width, height, cornerRadiusPx, filter);
	}

	private static Bitmap resizeAndCropFiltered(Bitmap input, int width, int height, int cornerRadiusPx, boolean filter) {

		Logger.info(tag, "resize and crop image to size " + width + "x" + height + ", r:" + cornerRadiusPx);
		
		Bitmap outBitmap = input;
		// Any nonzero radius forces the work even at a matching size, so the corners always get
		// rounded.
		if ((outBitmap.getWidth() != width) || (outBitmap.getHeight() != height) || (cornerRadiusPx != 0)) {
			// resize: try to find the best aspect ratio
			int scaledUsingWidthHeight = (outBitmap.getWidth() * height) / outBitmap.getHeight();
			int scaledUsingHeightWidth = (outBitmap.getHeight() * width) / outBitmap.getWidth();
			int x, w, y, h;
			// Scales by whichever side makes the image cover the target. For 400x200 into 100x100,
			// 400*100/200 = 200 >= 100, so it becomes 200x100. For 200x400, 200*100/400 = 50 <
			// 100, so it becomes 100 wide by 400*100/200 = 200 high.
			if (scaledUsingWidthHeight >= width) {
				outBitmap = Bitmap.createScaledBitmap(outBitmap, scaledUsingWidthHeight, height, filter);
			} else {
				outBitmap = Bitmap.createScaledBitmap(outBitmap, width, scaledUsingHeightWidth, filter);
			}

			// crop
			if ((outBitmap.getWidth() != width) || (outBitmap.getHeight() != height) || (cornerRadiusPx != 0)) {
				// Centres the crop: the 200x100 case gives x = 100 - 50 = 50 and y = 50 - 50 = 0,
				// and negative offsets are clamped to 0.
				x = (outBitmap.getWidth() / 2) - (width / 2);
				y = (outBitmap.getHeight() / 2) - (height / 2);
				w = width;
				h = height;

				if (x < 0) {
					x = 0;
				}
				if (y < 0) {
					y = 0;
				}

				// rounded corners
				if (cornerRadiusPx == 0) {
					// no rounded corners
					outBitmap = Bitmap.createBitmap(outBitmap, x, y, w, h);
				} else {
					// Draws the rounded rectangle as a mask; SRC_IN then paints the cropped source
					// only where the mask is opaque, leaving the corners transparent.
					Bitmap _bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(_bmp);
					final Paint paint = new Paint();
					paint.setAntiAlias(true);
					canvas.drawRoundRect(new RectF(0, 0, w, h), cornerRadiusPx, cornerRadiusPx, paint);

					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(outBitmap, new Rect(x, y, x + w, y + h), new Rect(0, 0, w, h), paint);
					outBitmap = _bmp;
				}
			}
		}

		return outBitmap;
	}

}
