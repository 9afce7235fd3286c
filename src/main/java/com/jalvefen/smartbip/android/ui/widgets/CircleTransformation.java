/*
 * Picasso transformation that turns an image into a circle. The source is cropped to a centred
 * square whose side is the shorter dimension. That square is painted through a clamped shader onto
 * a new ARGB_8888 bitmap as a rounded rectangle whose corner radius is half the side, inset by
 * margin on every edge. For a 200x120 source, size is 120 and the crop starts at x (200-120)/2 =
 * 40. The source is recycled, as Picasso expects when a new bitmap is returned.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
	
	/**
	 * Returned by key() so Picasso can tell this transformation's cached results apart.
	 */
	private String key;
	private final int margin;

	public CircleTransformation(String key, int margin) {
		this.key = key;
		this.margin = margin;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap bitmap;
		int size;
		
		if (source.getHeight() < source.getWidth()) {
			size = source.getHeight();
			bitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, 0, size, size);
		} else {
			size = source.getWidth();
			bitmap = Bitmap.createBitmap(source, 0, (source.getHeight() - size) / 2, size, size);
		}
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		Bitmap retVal = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(retVal);
		// With margin 10 and size 120, the circle is drawn in 10..110 and the border strip stays
		// transparent.
		RectF rect = new RectF(margin, margin, size - margin, size - margin);
		canvas.drawRoundRect(rect, size / 2, size / 2, paint);
		if (source != retVal) {
			source.recycle();
		}
		return retVal;
	}

	@Override
	public String key() {
		return key;
	}
}
