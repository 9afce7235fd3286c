// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu): a FrameLayout holding the content, the
// menu behind it and an optional secondary (right) menu, of which one is visible at a time. No sliding, no shadows.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    private static final int SHOWING_CONTENT = 0;
    private static final int SHOWING_MENU = 1;
    private static final int SHOWING_SECONDARY_MENU = 2;

    private final FrameLayout content;
    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;
    private int mode = LEFT;
    private int showing = SHOWING_CONTENT;
    private OnCloseListener onCloseListener;

    public SlidingMenu(Context context) {
        super(context);
        menu = addContainer(context);
        secondaryMenu = addContainer(context);
        content = addContainer(context);
        updateVisibility();
    }

    private FrameLayout addContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        addView(container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return container;
    }

    /** Puts the view in the content container, replacing what was there (setContent). */
    public void setContent(View view, ViewGroup.LayoutParams params) {
        content.removeAllViews();
        content.addView(view, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the view in the menu container, replacing what was there (setMenu). */
    public void setMenu(View view) {
        menu.removeAllViews();
        menu.addView(view);
    }

    public void setMenu(int layoutResId) {
        setMenu(inflate(layoutResId, menu));
    }

    /** Puts the layout in the secondary (right) menu container, replacing what was there. */
    public void setSecondaryMenu(int layoutResId) {
        secondaryMenu.removeAllViews();
        secondaryMenu.addView(inflate(layoutResId, secondaryMenu));
    }

    private View inflate(int layoutResId, FrameLayout parent) {
        return LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
    }

    public int getMode() {
        return mode;
    }

    /** LEFT (0), RIGHT (1) or LEFT_RIGHT (2, with a secondary menu). */
    public void setMode(int mode) {
        if (mode != LEFT && mode != RIGHT && mode != LEFT_RIGHT) {
            throw new IllegalStateException("SlidingMenu mode must be LEFT, RIGHT, or LEFT_RIGHT");
        }
        if (mode != LEFT_RIGHT && showing == SHOWING_SECONDARY_MENU) {
            showContent();
        }
        this.mode = mode;
    }

    public void showContent() {
        boolean wasOpen = showing != SHOWING_CONTENT;
        showing = SHOWING_CONTENT;
        updateVisibility();
        if (wasOpen && onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    /** Closes the menu and shows the content (the callers use it to leave a screen's menu closed). */
    public void b() {
        showContent();
    }

    /**
     * The switch happens at once, while the library's showMenu() slides the content aside with an
     * animation.
     */
    public void showMenu() {
        showing = SHOWING_MENU;
        updateVisibility();
    }

    /** Shows the secondary (right) menu in LEFT_RIGHT mode, otherwise the menu. */
    public void showSecondaryMenu() {
        showing = mode == LEFT_RIGHT ? SHOWING_SECONDARY_MENU : SHOWING_MENU;
        updateVisibility();
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public boolean isMenuShowing() {
        return showing != SHOWING_CONTENT;
    }

    /** Lays the views out again. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    private void updateVisibility() {
        content.setVisibility(showing == SHOWING_CONTENT ? VISIBLE : INVISIBLE);
        menu.setVisibility(showing == SHOWING_MENU ? VISIBLE : INVISIBLE);
        secondaryMenu.setVisibility(showing == SHOWING_SECONDARY_MENU ? VISIBLE : INVISIBLE);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    /** There is no dragging, so the touch mode is not used. */
    public void setTouchModeAbove(int touchModeAbove) {
    }

    /** There is no dragging, so no view needs to be ignored. */
    public void addIgnoredView(View view) {
    }

    public void removeIgnoredView(View view) {
    }

    /** No shadow is drawn. */
    public void setShadowDrawable(int resId) {
    }

    /** No shadow is drawn. */
    public void setSecondaryShadowDrawable(int resId) {
    }

    /** No shadow is drawn. */
    public void setShadowWidthRes(int resId) {
    }

    /** The menu covers the whole view, so the offset is not used. */
    public void setBehindOffsetRes(int resId) {
    }

    /** Nothing scrolls. */
    public void setBehindScrollScale(float scale) {
    }

    /** Told when the menu has closed. */
    public interface OnCloseListener {
        void onClose();
    }
}
