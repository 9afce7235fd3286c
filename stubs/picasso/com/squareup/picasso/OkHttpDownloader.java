// Stand-in for Picasso's OkHttpDownloader: fetches an image over HttpURLConnection.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class OkHttpDownloader {

    private static final int CONNECT_TIMEOUT_MILLIS = 15000;
    private static final int READ_TIMEOUT_MILLIS = 20000;

    private final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    /** Opens the connection for the image at uri. */
    protected HttpURLConnection openConnection(Uri uri) throws MalformedURLException {
        try {
            // The client is not used here; the library opens connections through it, so its cache
            // applies.
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(READ_TIMEOUT_MILLIS);
            return connection;
        } catch (MalformedURLException e) {
            throw e;
        } catch (IOException e) {
            MalformedURLException wrapped = new MalformedURLException("Cannot open " + uri + ": " + e);
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /** Downloads and decodes the image; throws when the response is not 2xx or does not decode. */
    Bitmap load(Uri uri) throws IOException {
        HttpURLConnection connection = openConnection(uri);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + uri);
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + uri);
                }
                return bitmap;
            }
        } finally {
            connection.disconnect();
        }
    }
}
