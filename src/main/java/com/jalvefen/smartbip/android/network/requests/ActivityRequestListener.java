/*
 * Handles the end of a Facebook login call. On success it stores the signed-in user and, when a
 * favorite shop is set, starts background shop and wishlist loading. It then marks the dispatcher
 * as logged in, refreshes the home menu and passes the outcome to the caller's listener. That
 * listener is held only weakly, so the outcome is dropped if it has been collected.
 */
package com.jalvefen.smartbip.android.network.requests;

import android.app.Activity;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.profile.calls.FacebookLoginCall;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.ui.fragments.MenuFragment;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class ActivityRequestListener extends LoggingCallListener {

    final RequestDispatcher rdp;
    final Activity activity;
    final WeakReference<LoggingCallListener> ref;
    final FacebookLoginCall call;

    ActivityRequestListener(RequestDispatcher rdp, Activity activity, WeakReference<LoggingCallListener> ref,
                            FacebookLoginCall call) {
        super();
        this.rdp = rdp;
        this.activity = activity;
        this.ref = ref;
        this.call = call;
    }

    @Override
    public void onFinish(AbstractCall caller) {
        super.onFinish(caller);
        GraphUser u = SmartBipApplication.loadGraphUser();
        SmartBipApplication.saveGraphUser(u);
        // The caller is cast to FacebookLoginCall, so this listener must only be attached to such
        // a call, as buildActivityRequest does.
        User user = ((FacebookLoginCall) caller).getUser();
        SmartBipApplication.saveUser(user);
        // With a favorite shop set, load its shop and wishlist data in the background
        if (user.getFavoriteShopId() != null && Integer.parseInt(user.getFavoriteShopId()) != 0) {
            // Both tasks run on separate threads at the same time, with no ordering between them.
            new Thread(new ProfileSyncTask(this, user)).start();
            new Thread(new UserLoadTask(this, user)).start();
        }
        rdp.setChanged(true);

        // The menu is refreshed only when the activity is the home screen and its menu fragment is
        // attached.
        if (activity instanceof HomeSlidingMenuActivity) {
            MenuFragment menu = ((HomeSlidingMenuActivity) activity).getMenuFragment();
            if (menu != null
                    && menu.isAdded()) {
                menu.refreshMenu();
            }
        }

        if (ref.get() != null) {
            ref.get().onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall caller) {
        super.onError(caller);
        if (ref.get() != null) {
            ref.get().onError(call);
        }
    }
}
