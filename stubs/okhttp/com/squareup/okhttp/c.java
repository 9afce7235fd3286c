// Stand-in for OkHttp 1.x's HttpResponseCache under its obfuscated name (com.squareup.okhttp.c); it keeps the directory and size and caches nothing.
package com.squareup.okhttp;

import java.io.File;

public class c {

    private final File directory;
    private final long maxSize;

    public c(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
