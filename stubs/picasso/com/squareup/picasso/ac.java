// Stand-in for Picasso.Builder under its obfuscated name (com.squareup.picasso.ac).
package com.squareup.picasso;

import android.content.Context;

import com.squareup.okhttp.u;

public class ac {

    private aa downloader;

    public ac(Context context) {
    }

    /** Sets the memory cache (Builder.memoryCache); images are not kept in memory, as with the i.a the project passes. */
    public ac a(i cache) {
        return this;
    }

    /** Sets the downloader (Builder.downloader); null keeps the default one. */
    public ac a(aa downloader) {
        this.downloader = downloader;
        return this;
    }

    /** Builds the Picasso instance (Builder.build). */
    public Picasso a() {
        return new Picasso(downloader != null ? downloader : new aa(new u()));
    }
}
