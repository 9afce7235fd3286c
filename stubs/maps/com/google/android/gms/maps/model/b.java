// Stand-in for Play Services Maps' BitmapDescriptorFactory under its obfuscated name (com.google.android.gms.maps.model.b).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class b {

    private b() {
    }

    /** fromResource. */
    public static a_2 a(int resourceId) {
        return new a_2();
    }

    /** fromBitmap. */
    public static a_2 a(Bitmap bitmap) {
        return new a_2();
    }
}
