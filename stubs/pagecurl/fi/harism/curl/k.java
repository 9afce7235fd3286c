// Stand-in for harism page curl's CurlView.PageProvider under its obfuscated name (fi.harism.curl.k).
package fi.harism.curl;

public interface k {

    /** The page count (getPageCount). */
    int a();

    /** Fills the page at index for a page of width x height pixels (updatePage). */
    void a(f page, int width, int height, int index);
}
