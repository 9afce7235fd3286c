// Stand-in for Picasso (com.squareup.picasso.Picasso): loads images on background threads and sets them on the main thread.
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.okhttp.OkHttpClient;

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

    final OkHttpDownloader downloader;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The latest request per view, so a recycled view only shows its newest image. Main thread only. */
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<ImageView, RequestCreator>();

    Picasso(OkHttpDownloader downloader) {
        this.downloader = downloader;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }

    void submit(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static class Builder {

        private OkHttpDownloader downloader;

        /**
         * The context is ignored, so null passes; the library's Builder throws on a null context.
         */
        public Builder(Context context) {
        }

        /** Sets the memory cache; images are not kept in memory, as with the Cache.NONE the project passes. */
        public Builder memoryCache(Cache cache) {
            return this;
        }

        /** Sets the downloader; null keeps the default one. */
        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Picasso build() {
            return new Picasso(downloader != null ? downloader : new OkHttpDownloader(new OkHttpClient()));
        }
    }
}
