// Stand-in for harism page curl's CurlPage under its obfuscated name (fi.harism.curl.f): the bitmaps and colours of a
// page's sides.
package fi.harism.curl;

import android.graphics.Bitmap;
import android.graphics.Color;

public class f {

    static final int SIDE_FRONT = 1;
    static final int SIDE_BACK = 2;
    static final int SIDE_BOTH = 3;

    Bitmap frontTexture;
    Bitmap backTexture;
    int frontColor = Color.WHITE;
    int backColor = Color.WHITE;

    f() {
    }

    /** Sets the bitmap of one side or both (setTexture). */
    public void a(Bitmap texture, int side) {
        if ((side & SIDE_FRONT) != 0) {
            frontTexture = texture;
        }
        if ((side & SIDE_BACK) != 0) {
            backTexture = texture;
        }
    }

    /** Sets the colour that tints one side or both (setColor). */
    public void a(int color, int side) {
        if ((side & SIDE_FRONT) != 0) {
            frontColor = color;
        }
        if ((side & SIDE_BACK) != 0) {
            backColor = color;
        }
    }
}
