/*
 * Lays out its camera SurfaceView child centred at a fixed aspect ratio, 4:3 unless changed. The
 * child is the largest size at that ratio that fits inside the child's own padding. The child is
 * found once when inflation ends, and every layout pass measures and places it. An optional
 * callback is then notified after each pass.
 */
package com.jalvefen.smartbip.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jalvefen.smartbip.android.ViewIds;

public class HorizontalPreviewFrameLayout extends ViewGroup {
	protected final String tag = "HorizontalPreviewFrameLayout";
	private SurfaceView cameraFrame;
	/**
	 * Width divided by height; setAspectRatio keeps it positive.
	 */
	private double aspectRatio = 4d / 3d;
	
	private SelectionCallback sizeChangedListener;

	public HorizontalPreviewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// The layout must contain a SurfaceView with this id, or inflation fails with the
		// exception below.
		cameraFrame = (SurfaceView) findViewById(ViewIds.camera_frame);
		if (cameraFrame == null) {
			throw new IllegalStateException("must provide child with id as \"camera_frame\"");
		}
	}

	@Override
	protected void onLayout(boolean arg0, int l, int t, int r, int b) {
		int width = getWidth();
		int height = getHeight();
		View cf = cameraFrame;

		int lrPadding = cf.getPaddingLeft() + cf.getPaddingRight();
		int tbPadding = cf.getPaddingBottom() + cf.getPaddingTop();
		int availableHeight = height - tbPadding;
		int availableWidth = width - lrPadding;

		// Keep aspect ratio based on what fits best in our layout
		if (availableWidth > availableHeight * aspectRatio) {
			availableWidth = (int) (availableHeight * aspectRatio + 0.5);
		} else {
			availableHeight = (int) (availableWidth / aspectRatio + 0.5);
		}
		availableWidth += lrPadding;
		availableHeight += tbPadding;

		// dx and dy are half the spare space; in the example dx = (1000 - 800) / 2 = 100 and dy =
		// 0.
		int dx = ((r - l) - availableWidth) / 2;
		int dy = ((b - t) - availableHeight) / 2;
		
		cf.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY));
		// The right and bottom edges mirror the left and top offsets, giving bounds (100, 0, 900,
		// 600) in the example.
		cf.layout(dx, dy, getWidth() - dx, getHeight() - dy);
		
		// Fires on every layout pass, not only when the size actually changes.
		if (sizeChangedListener != null) {
			sizeChangedListener.onSelected();
		}
	}

	/**
	 * Zero or negative ratios throw; an equal ratio skips the relayout.
	 */
	public void setAspectRatio(double ratio) {
		if (ratio <= 0) {
			throw new IllegalArgumentException();
		}
		if (aspectRatio != ratio) {
			aspectRatio = ratio;
			requestLayout();
		}
	}
	
	public void setOnSizeChangedListener(SelectionCallback sizeChangedListener) {
		this.sizeChangedListener = sizeChangedListener;
	}
}
