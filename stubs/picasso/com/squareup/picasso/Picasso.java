// Stand-in for Picasso (com.squareup.picasso.Picasso): loads images on background threads and sets them on the main thread.
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "Picasso-loader");
        thread.setDaemon(true);
        return thread;
    });

    final aa downloader;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The latest request per view, so a recycled view only shows its newest image. Main thread only. */
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<ImageView, RequestCreator>();

    Picasso(aa downloader) {
        this.downloader = downloader;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }

    /** Same as load(String). */
    public RequestCreator a(String path) {
        return load(path);
    }

    void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
