/*
 * Key listener on the nectar field that submits the password request when Enter is pressed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

class NectarKeyListener implements View.OnKeyListener {

    final RetrievePasswordFragment fragment;

    NectarKeyListener(RetrievePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Reacting only to ACTION_DOWN gives one request per press; true consumes it, and
            // other keys fall through with false.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                fragment.sendRequest();
                return true;
            }
        }
        return false;
    }
}
