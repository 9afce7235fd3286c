package it.app3.android.libs.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import it.app3.android.libs.StyleableIds;

import java.util.Hashtable;

/**
 * Sets a custom font to {@link TextView} objects and their subclasses, such as buttons.
 * 
 */
public class FontApplier {

	/**
	 * Shared by all instances. The synchronized block makes the check-then-put atomic, so each
	 * font file is loaded only once.
	 */
	private final static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

	private Context context;
	
	/**
	 * The name of the font to use, if specified in the attributes; otherwise it will be null and
	 * the application of the font will be skipped.
	 */
	private String fontName;

	public FontApplier(Context context, AttributeSet attrs) {
		this.context = context;
		fontName = null;
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomTextView);
		for (int i = 0; i < a.getIndexCount(); ++i) {
			int attr = a.getIndex(i);
			// Index 0 in StyleableIds.CustomTextView is the font name attribute.
			if (attr == 0) {
				fontName = a.getString(attr);
			}
		}
		a.recycle();
	}

	private static Typeface loadTypeface(Context context, String fontPath) {
		synchronized (typefaceCache) {
			if (!typefaceCache.containsKey(fontPath)) {
				Typeface t;
				try {
					t = Typeface.createFromAsset(context.getAssets(), fontPath);
					typefaceCache.put(fontPath, t);
				} catch (Exception e) {
					// A font that fails to load is not cached, so every later call retries. Null
					// is returned to the caller.
					return null;
				}
			}
			return typefaceCache.get(fontPath);
		}
	}

	public void applyFont(TextView textView) {
		// Skipped in the layout editor preview.
		if (!textView.isInEditMode()) {
			// fontName is a path under the fonts/ assets folder, for example "Foo.ttf" loads
			// "fonts/Foo.ttf".
			if (fontName != null) {
				// Typefaces loaded from assets are cached in a static field.
				Typeface typeface = loadTypeface(context, "fonts/" + fontName);
				textView.setTypeface(typeface);
			}
		}
	}

}
