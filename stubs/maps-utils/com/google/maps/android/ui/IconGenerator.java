// Stand-in for android-maps-utils' IconGenerator: draws the
// content view, with the text in its first TextView, into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {

    private final Context context;
    private View contentView;
    /**
     * Null until set, so no bubble is drawn; the library's generator starts with its default
     * bubble.
     */
    private Drawable background;

    public IconGenerator(Context context) {
        this.context = context;
    }

    /** Sets the view drawn as the icon. */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /** Sets the background drawn behind the content; null for none. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** Draws the icon with the text. */
    public Bitmap makeIcon(String text) {
        if (contentView == null) {
            contentView = new TextView(context);
        }
        // The first TextView found depth-first gets the text; the library uses the view with its
        // own text id.
        TextView textView = findTextView(contentView);
        if (textView != null) {
            textView.setText(text);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.requestLayout();
        contentView.measure(unspecified, unspecified);
        int width = Math.max(1, contentView.getMeasuredWidth());
        int height = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        contentView.draw(canvas);
        return bitmap;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                TextView found = findTextView(group.getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
