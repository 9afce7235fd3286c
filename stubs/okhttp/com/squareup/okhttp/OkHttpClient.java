// Stand-in for OkHttp 1.x's OkHttpClient; it only carries the response cache.
package com.squareup.okhttp;

public class OkHttpClient {

    private HttpResponseCache cache;

    public OkHttpClient setResponseCache(HttpResponseCache cache) {
        this.cache = cache;
        return this;
    }
}
