// Stand-in for Picasso's RequestCreator (com.squareup.picasso.RequestCreator): placeholder at once, download and
// transformations on a background thread, bitmap set on the main thread; a failed load leaves the placeholder.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RequestCreator {

    private static final String TAG = "Picasso";

    private final Picasso picasso;
    private final String path;
    private int placeholderResId;
    private final List<Transformation> transformations = new ArrayList<Transformation>();

    RequestCreator(Picasso picasso, String path) {
        this.picasso = picasso;
        this.path = path;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public RequestCreator transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    /** Shows the placeholder, then the downloaded image once it has loaded. */
    public void into(final ImageView target) {
        // Nothing checks the thread here; the library's into throws when called off the main
        // thread.
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        } else {
            target.setImageDrawable(null);
        }
        picasso.targets.put(target, this);
        final Uri uri = path == null ? null : Uri.parse(path.trim());
        String scheme = uri == null ? null : uri.getScheme();
        // Only http and https are fetched; file, content and resource paths keep the placeholder,
        // where the library loads them too.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            picasso.targets.remove(target);
            return;
        }
        picasso.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = picasso.downloader.load(uri);
                    for (Transformation transformation : transformations) {
                        bitmap = transformation.transform(bitmap);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Load failed: " + uri + " (" + e + ")");
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                picasso.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (picasso.targets.get(target) != RequestCreator.this) {
                            return;
                        }
                        picasso.targets.remove(target);
                        if (result != null) {
                            target.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
