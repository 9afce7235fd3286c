// Stand-in for ZBar's Image (net.sourceforge.zbar.Image): a frame's size, format (fourcc) and bytes.
package net.sourceforge.zbar;

import java.util.Arrays;

public class Image {

    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Converts to another format. Only "Y800" (8-bit grey) is supported: a Y800 image is returned
     * as is; the planar/semi-planar YUV formats whose first plane is the luminance (NV21, NV12,
     * YV12, I420) keep their first width*height bytes.
     */
    public Image convert(String targetFormat) {
        if (!"Y800".equals(targetFormat)) {
            throw new UnsupportedOperationException("Cannot convert to " + targetFormat);
        }
        if ("Y800".equals(format) || "GREY".equals(format)) {
            // The same object comes back, so a later setData on either reference changes both,
            // while ZBar's native convert builds a new Image.
            return this;
        }
        if (!"NV21".equals(format) && !"NV12".equals(format) && !"YV12".equals(format) && !"I420".equals(format)) {
            throw new UnsupportedOperationException("Cannot convert from " + format);
        }
        Image grey = new Image(width, height, "Y800");
        if (data != null) {
            grey.setData(Arrays.copyOf(data, width * height));
        }
        return grey;
    }
}
