// Stand-in for harism page curl's CurlView.SizeChangedObserver under its obfuscated name (fi.harism.curl.m).
package fi.harism.curl;

public interface m {

    /** The curl view's new size (onSizeChanged). */
    void a(int width, int height);
}
