/*
 * View helpers that tolerate missing views. Each setter looks up a view by id under an Activity's
 * content view or a given View, and acts only when both the root and the view exist, so missing
 * ids are ignored. The Activity overloads resolve the content view and delegate to the View
 * overloads. Getters return null or false when the view is absent.
 */
package com.jalvefen.smartbip.android.util;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ViewUtils {
	private static View getContentView(Activity a) {
		// android.R.id.content is the root of the activity's content, so lookups stay under it. A
		// null activity gives null, which the View overloads treat as absent.
		return a != null ? a.findViewById(android.R.id.content) : null;
	}

	public static View findView(Activity a, int id) {
		return a != null ? a.findViewById(id) : null;
	}

	public static View findView(View v, int id) {
		return v != null ? v.findViewById(id) : null;
	}

	public static void setVisibility(Activity a, int id, int visibility) {
		setVisibility(getContentView(a), id, visibility);
	}

	public static void setOnClickListener(Activity a, int id, View.OnClickListener onClickListener) {
		setOnClickListener(getContentView(a), id, onClickListener);
	}

	public static void setText(Activity a, int id, String text) {
		setText(getContentView(a), id, text);
	}

	public static void setVisible(Activity a, int id, boolean visible) {
		// false maps to GONE, so the view also gives up its layout space, unlike INVISIBLE.
		setVisibility(a, id, visible ? View.VISIBLE : View.GONE);
	}

	public static void setVisibility(View v, int id, int visibility) {
		if (hasView(v, id)) {
			findView(v, id).setVisibility(visibility);
		}
	}

	public static void setOnClickListener(View v, int id, View.OnClickListener onClickListener) {
		if (hasView(v, id)) {
			findView(v, id).setOnClickListener(onClickListener);
		}
	}

	/**
	 * The view must be a TextView or a subclass such as Button; any other type throws
	 * ClassCastException.
	 */
	public static void setText(View v, int id, String text) {
		if (hasView(v, id)) {
			((TextView) findView(v, id)).setText(text);
		}
	}

	public static void setVisible(View v, int id, boolean visible) {
		setVisibility(v, id, visible ? View.VISIBLE : View.GONE);
	}

	public static void setEnabled(Activity a, int id, boolean enabled) {
		setEnabled(getContentView(a), id, enabled);
	}

	public static void setEnabled(View v, int id, boolean enabled) {
		if (hasView(v, id)) {
			findView(v, id).setEnabled(enabled);
		}
	}

	public static boolean hasView(Activity a, int id) {
		return findView(a, id) != null;
	}

	public static boolean hasView(View v, int id) {
		return findView(v, id) != null;
	}

	public static String getText(Activity a, int id) {
		return getText(getContentView(a), id);
	}

	public static String getText(View v, int id) {
		// A null root and a missing view both give null, while an empty TextView gives "".
		return hasView(v, id) ? ((TextView) findView(v, id)).getText().toString() : null;
	}

	public static void setChecked(Activity a, int id, boolean checked) {
		setChecked(getContentView(a), id, checked);
	}

	public static void setChecked(View v, int id, boolean checked) {
		if (hasView(v, id)) {
			((CompoundButton) findView(v, id)).setChecked(checked);
		}
	}

	public static boolean isChecked(Activity a, int id) {
		return isChecked(getContentView(a), id);
	}

	/**
	 * A missing view reads as unchecked. A present view must be a CompoundButton, such as a
	 * CheckBox or Switch.
	 */
	private static boolean isChecked(View v, int id) {
		return hasView(v, id) ? ((CompoundButton) findView(v, id)).isChecked() : false;
	}
}
