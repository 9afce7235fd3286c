// Stand-in for SlidingMenu's OnCloseListener under its obfuscated name (com.jeremyfeinstein.slidingmenu.lib.n).
package com.jeremyfeinstein.slidingmenu.lib;

public interface n {

    /** onClose: the menu has closed. */
    void a();
}
