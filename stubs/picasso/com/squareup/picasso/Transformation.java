// Stand-in for Picasso's Transformation interface (com.squareup.picasso.Transformation).
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Transformation {

    Bitmap transform(Bitmap source);

    String key();
}
