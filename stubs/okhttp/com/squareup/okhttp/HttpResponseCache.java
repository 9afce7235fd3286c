// Stand-in for OkHttp 1.x's HttpResponseCache; it keeps the directory and size and caches nothing.
package com.squareup.okhttp;

import java.io.File;

public class HttpResponseCache {

    private final File directory;
    private final long maxSize;

    public HttpResponseCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
