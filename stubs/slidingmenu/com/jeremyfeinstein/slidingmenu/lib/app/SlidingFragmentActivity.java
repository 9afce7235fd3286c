// Stand-in for SlidingMenu's SlidingFragmentActivity: the SlidingMenu is the window's content,
// setContentView fills its content container, setBehindContentView its menu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends SherlockFragmentActivity {

    private SlidingMenu slidingMenu;
    private boolean attached;

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    public void setBehindContentView(int layoutResId) {
        getSlidingMenu().setMenu(layoutResId);
        attach();
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    @Override
    public void setContentView(int layoutResId) {
        View view = LayoutInflater.from(this).inflate(layoutResId, getSlidingMenu(), false);
        setContentView(view, view.getLayoutParams());
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getSlidingMenu().setContent(view, params);
        attach();
    }

    /**
     * Either setter alone attaches the menu here, whereas the library throws in onPostCreate
     * unless both setContentView and setBehindContentView were called in onCreate.
     */
    private void attach() {
        if (!attached) {
            attached = true;
            super.setContentView(getSlidingMenu(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
