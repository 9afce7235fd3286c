// Stand-in for SlidingMenu's SlidingFragmentActivity under its obfuscated name (com.jeremyfeinstein.slidingmenu.lib.a.c):
// the SlidingMenu is the window's content, setContentView fills its content container, a(int) its menu.
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class c extends SherlockFragmentActivity {

    private SlidingMenu slidingMenu;
    private boolean attached;

    public c() {
    }

    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
        }
        return slidingMenu;
    }

    /** Same as getSlidingMenu(). */
    public SlidingMenu a() {
        return getSlidingMenu();
    }

    /** Sets the menu layout (setBehindContentView). */
    public void a(int layoutResId) {
        getSlidingMenu().setMenu(layoutResId);
        attach();
    }

    /** Opens or closes the menu (toggle). */
    public void b() {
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

    private void attach() {
        if (!attached) {
            attached = true;
            super.setContentView(getSlidingMenu(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
