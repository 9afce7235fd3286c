// Stand-in for CWAC TouchListView (com.commonsware.cwac.tlv.TouchListView): a ListView that keeps its drag settings;
// moveItem is the result of a drag and drop and goes to the drop listener. There is no drag gesture.
package com.commonsware.cwac.tlv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TouchListView extends ListView {

    private int itemHeightNormal;
    private int itemHeightExpanded;
    private int removeMode = -1;
    private int grabberId = -1;
    private DropListener dropListener;

    public TouchListView(Context context) {
        super(context);
    }

    /**
     * The attributes go only to ListView, while the library's constructor also reads its item
     * heights, grabber id and remove mode from them, so here these keep their defaults until the
     * setters run.
     */
    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemHeightNormal(int height) {
        this.itemHeightNormal = height;
    }

    public int getItemHeightNormal() {
        return itemHeightNormal;
    }

    public void setItemHeightExpanded(int height) {
        this.itemHeightExpanded = height;
    }

    public int getItemHeightExpanded() {
        return itemHeightExpanded;
    }

    /** -1 for none; kept, as there is no swipe to remove. */
    public void setRemoveMode(int mode) {
        this.removeMode = mode;
    }

    public int getRemoveMode() {
        return removeMode;
    }

    /** The id of the row view that starts a drag. */
    public void setGrabberId(int id) {
        this.grabberId = id;
    }

    public int getGrabberId() {
        return grabberId;
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public DropListener getDropListener() {
        return dropListener;
    }

    /** Drops the row at position from onto position to: the drop listener, if any, gets drop(from, to). */
    public void moveItem(int from, int to) {
        if (dropListener != null) {
            dropListener.drop(from, to);
        }
    }

    public interface DropListener {

        void drop(int from, int to);
    }
}
