package com.jalvefen.smartbip.android.testing;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test-only: Robolectric leaves YuvImage's JPEG encoder out, which the scanner uses to picture a
 * decoded camera frame; this encodes the frame's luminance (grey) as a JPEG.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {

    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        BufferedImage grey = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < rect.height(); y++) {
            int start = (rect.top + y) * image.getWidth() + rect.left;
            grey.getRaster().setDataElements(0, y, rect.width(), 1, java.util.Arrays.copyOfRange(image.getYuvData(), start, start + rect.width()));
        }
        try {
            return ImageIO.write(grey, "jpg", stream);
        } catch (IOException e) {
            return false;
        }
    }
}
