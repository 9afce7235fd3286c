// Stand-in for harism page curl's CurlView (fi.harism.curl.CurlView). The real one is a GLSurfaceView, which never
// renders under Robolectric; this plain View draws the current page's front bitmap inside the margins, without the
// curl animation, and turns pages when asked.
package fi.harism.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CurlView extends View {

    public static final int SHOW_ONE_PAGE = 1;
    public static final int SHOW_TWO_PAGES = 2;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private PageProvider pageProvider;
    private SizeChangedObserver sizeChangedObserver;
    private int currentIndex;
    private int viewMode = SHOW_ONE_PAGE;
    private final RectF margins = new RectF();
    private CurlPage currentPage;

    public CurlView(Context context) {
        super(context);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPageProvider(PageProvider pageProvider) {
        this.pageProvider = pageProvider;
        currentIndex = 0;
        updatePage();
    }

    public void setSizeChangedObserver(SizeChangedObserver observer) {
        this.sizeChangedObserver = observer;
    }

    public void setViewMode(int viewMode) {
        // onDraw never reads the mode, so one page is drawn even in SHOW_TWO_PAGES, where the
        // library shows two side by side.
        this.viewMode = viewMode;
        invalidate();
    }

    /** Margins as fractions of the view's width (left, right) and height (top, bottom). */
    public void setMargins(float left, float top, float right, float bottom) {
        margins.set(left, top, right, bottom);
        updatePage();
    }

    /** Same as setMargins. */
    public void a(float left, float top, float right, float bottom) {
        setMargins(left, top, right, bottom);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Shows the page at index, kept within 0 and the page count minus one. */
    public void setCurrentIndex(int index) {
        int count = pageProvider == null ? 0 : pageProvider.getPageCount();
        currentIndex = Math.max(0, Math.min(index, count - 1));
        updatePage();
    }

    /** Turns to the next page; false on the last one. */
    public boolean nextPage() {
        int before = currentIndex;
        setCurrentIndex(currentIndex + 1);
        return currentIndex != before;
    }

    /** Turns to the previous page; false on the first one. */
    public boolean previousPage() {
        int before = currentIndex;
        setCurrentIndex(currentIndex - 1);
        return currentIndex != before;
    }

    /** GLSurfaceView.onPause: nothing runs in the background here. */
    public void onPause() {
    }

    /** GLSurfaceView.onResume: nothing runs in the background here. */
    public void onResume() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedObserver != null) {
            sizeChangedObserver.onSizeChanged(w, h);
        }
        updatePage();
    }

    private Rect pageRect() {
        int width = getWidth();
        int height = getHeight();
        return new Rect(Math.round(width * margins.left), Math.round(height * margins.top),
                Math.round(width * (1 - margins.right)), Math.round(height * (1 - margins.bottom)));
    }

    private void updatePage() {
        currentPage = null;
        Rect rect = pageRect();
        if (pageProvider != null && rect.width() > 0 && rect.height() > 0
                && currentIndex >= 0 && currentIndex < pageProvider.getPageCount()) {
            CurlPage page = new CurlPage();
            // Only the current page is requested, into a new CurlPage each time; the library also
            // fills the neighbouring pages it shows while curling.
            pageProvider.updatePage(page, rect.width(), rect.height(), currentIndex);
            currentPage = page;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the front bitmap is drawn, and the page colours are ignored; the library shows the
        // back side as a page curls.
        if (currentPage != null && currentPage.frontTexture != null) {
            canvas.drawBitmap(currentPage.frontTexture, null, pageRect(), paint);
        }
    }

    /** Supplies the pages. */
    public interface PageProvider {

        int getPageCount();

        /** Fills the page at index for a page of width x height pixels. */
        void updatePage(CurlPage page, int width, int height, int index);
    }

    /** Told the curl view's new size. */
    public interface SizeChangedObserver {

        void onSizeChanged(int width, int height);
    }
}
