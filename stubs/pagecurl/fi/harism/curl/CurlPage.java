// Stand-in for harism page curl's CurlPage: the bitmaps and colours of a page's sides.
package fi.harism.curl;

import android.graphics.Bitmap;
import android.graphics.Color;

public class CurlPage {

    public static final int SIDE_FRONT = 1;
    public static final int SIDE_BACK = 2;
    public static final int SIDE_BOTH = 3;

    Bitmap frontTexture;
    Bitmap backTexture;
    int frontColor = Color.WHITE;
    int backColor = Color.WHITE;

    CurlPage() {
    }

    /** Sets the bitmap of one side or both. */
    public void setTexture(Bitmap texture, int side) {
        if ((side & SIDE_FRONT) != 0) {
            frontTexture = texture;
        }
        if ((side & SIDE_BACK) != 0) {
            backTexture = texture;
        }
    }

    /** Sets the colour that tints one side or both. */
    public void setColor(int color, int side) {
        if ((side & SIDE_FRONT) != 0) {
            frontColor = color;
        }
        if ((side & SIDE_BACK) != 0) {
            backColor = color;
        }
    }
}
