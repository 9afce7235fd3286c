// Stand-in for OkHttp 1.x's OkHttpClient under its obfuscated name (com.squareup.okhttp.u); it only carries the response cache.
package com.squareup.okhttp;

public class u {

    private c cache;

    public u() {
    }

    /** Sets the response cache (OkHttpClient.setResponseCache). */
    public u a(c cache) {
        this.cache = cache;
        return this;
    }
}
