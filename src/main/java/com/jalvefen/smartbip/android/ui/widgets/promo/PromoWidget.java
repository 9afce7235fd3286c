/*
 * Touch listener that turns a downward drag from the top of a list into a refresh request. onTouch
 * keeps the start of the pull in startY and updates a header laid over the activity's window. On a
 * release past the threshold it sets refreshing and calls onAddClicked. After that every touch is
 * ignored until reset is called, which the owner must do when its refresh ends.
 */
package com.jalvefen.smartbip.android.ui.widgets.promo;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;

/**
 * Pull-to-refresh header shown over the top of the host activity. A list attached to it refreshes
 * when the user pulls it down from its first row past a threshold and lets go: the header then
 * shows the refreshing label and the listener is told. reset() hides the header again.
 */
public class PromoWidget implements View.OnTouchListener {

	/**
	 * How far, in dp, the list must be pulled before letting go refreshes it.
	 */
	private static final int PULL_THRESHOLD_DP = 64;

	private final Activity activity;
	/**
	 * The pull threshold in pixels, fixed at construction. At density 2.0 it is 64 * 2 = 128 px;
	 * the int cast truncates any fraction.
	 */
	private final int threshold;
	/**
	 * Created by showHeader on the first pull and kept afterwards; null until then.
	 */
	private View header;
	private PromoWidgetListener listener;
	private ListView list;
	private boolean refreshEnabled = true;
	/**
	 * Set on a release past the threshold; only reset clears it.
	 */
	private boolean refreshing;
	/**
	 * Where the pull started, or -1 while the list is not being pulled from its top.
	 */
	private float startY = -1;

	public PromoWidget(Activity activity) {
		this.activity = activity;
		this.threshold = (int) (PULL_THRESHOLD_DP * activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * Watches the list's touches; the list still scrolls as usual. A second attach replaces the
	 * first list and listener.
	 */
	public void attach(ListView list, PromoWidgetListener listener) {
		this.list = list;
		this.listener = listener;
		list.setOnTouchListener(this);
	}

	/**
	 * While disabled, pulling the list shows nothing and starts no refresh.
	 */
	public void setRefreshEnabled(boolean enabled) {
		this.refreshEnabled = enabled;
	}

	/**
	 * Ends the refresh, or an unfinished pull, and hides the header.
	 */
	public void reset() {
		refreshing = false;
		startY = -1;
		if (header != null) {
			header.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!refreshEnabled || refreshing) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A touch that starts lower down the list records -1, so scrolling up from the
				// middle never counts as a pull.
				startY = isListAtTop() ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began mid-list is measured from the point where the list reaches its
				// top.
				if (startY < 0 && isListAtTop()) {
					startY = event.getY();
				}
				if (startY >= 0) {
					float pulled = event.getY() - startY;
					if (pulled > 0) {
						showHeader(pulled >= threshold ? StringResourceIds.pull_to_refresh_release_label
								: StringResourceIds.pull_to_refresh_pull_label, false);
					} else if (pulled < 0) {
						// Moving back above the start ends the pull and hides the header. Because
						// startY is then -1 and the list is at its top, the next move starts a new
						// pull from that point.
						reset();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// With a threshold of 128: a pull from y=100 released at y=240 covers 140 and
				// refreshes; one released at y=200 covers 100 and only resets.
				if (startY >= 0 && event.getY() - startY >= threshold) {
					startY = -1;
					refreshing = true;
					showHeader(StringResourceIds.pull_to_refresh_refreshing_label, true);
					if (listener != null) {
						listener.onAddClicked(list);
					}
				} else {
					reset();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				reset();
				break;
		}
		// The list handles the touch too, so it keeps scrolling.
		return false;
	}

	private boolean isListAtTop() {
		// An empty list counts as being at the top; otherwise row 0 must be first and not scrolled
		// above the top padding.
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	/**
	 * The header is inflated and laid over the top of the window the first time it shows.
	 */
	private void showHeader(int labelId, boolean progress) {
		if (header == null) {
			header = LayoutInflater.from(activity).inflate(Layout.pulltorefresh_default_header, null);
			((ViewGroup) activity.getWindow().getDecorView()).addView(header, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		}
		((TextView) header.findViewById(ViewIds.ptr_text)).setText(labelId);
		header.findViewById(ViewIds.ptr_progress).setVisibility(progress ? View.VISIBLE : View.GONE);
		header.setVisibility(View.VISIBLE);
	}
}
