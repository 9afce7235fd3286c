/*
 * Implements the profile API by turning each request into a network call and running it on the
 * active client's call queue, with a listener that relays results to the caller. Each public
 * method follows the same path: wrap the caller's listener in a WeakReference, build the call
 * through a protected factory method, attach the matching relay listener, then add the call to the
 * queue and execute it. The login state is a plain flag set through setChanged. Subclasses can
 * swap the calls by overriding the create methods.
 */
package com.jalvefen.smartbip.android.network.requests;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.profile.calls.FacebookLoginCall;
import com.jalvefen.smartbip.android.profile.calls.LoginCall;
import com.jalvefen.smartbip.android.profile.calls.LoyaltyCall;
import com.jalvefen.smartbip.android.profile.calls.ProfileCall;
import com.jalvefen.smartbip.android.profile.calls.RecoverPasswordCall;
import com.jalvefen.smartbip.android.profile.calls.SignUpCall;
import com.jalvefen.smartbip.android.profile.calls.UpdateProfileCall;
import com.jalvefen.smartbip.android.shops.ShopService;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

public class RequestDispatcher implements ProfileApi {

    /**
     * Wishlist service taken from the session at construction; UserLoadTask reads it directly to
     * sync wishlists after login.
     */
    protected final WishlistService userManager;
    /**
     * Shop service from the session, read by ProfileSyncTask to load the favorite shop after
     * login.
     */
    protected final ShopService preferences;
    /**
     * Starts false, is reported by isLoggedIn and is changed through setChanged;
     * ActivityRequestListener sets it to true once a Facebook login finishes.
     */
    protected boolean loggedIn;
    protected static final String TAG = RequestDispatcher.class.getSimpleName();

    /**
     * Both services are fetched once here, so AppRegistry must already hold a session when the
     * dispatcher is built.
     */
    public RequestDispatcher() {
        this.userManager = AppRegistry.getSession().getWishlistService();
        this.preferences = AppRegistry.getSession().getShopService();
    }

    private LoginCall buildBasicRequest(WeakReference<LoggingCallListener> ref) {
        LoginCall call = createBasicCall();
        BasicRequestListener bcl = new BasicRequestListener(this, ref, call);
        call.setListener(bcl);
        return call;
    }

    /**
     * The call is built from the graph user stored at request time, and the listener keeps the
     * activity so it can refresh the home menu and UI afterwards.
     */
    private FacebookLoginCall buildActivityRequest(Activity activity, WeakReference<LoggingCallListener> ref) {
        FacebookLoginCall call = createActivityCall(SmartBipApplication.loadGraphUser());
        ActivityRequestListener flcl = new ActivityRequestListener(this, activity, ref, call);
        call.setListener(flcl);
        return call;
    }

    private RecoverPasswordCall buildStringRequest(String email, String confirmEmail,
                                                   WeakReference<LoggingCallListener> ref) {
        RecoverPasswordCall call = createStringCall(email, confirmEmail);
        StringRequestListener srl = new StringRequestListener(this, ref, call);
        call.setListener(srl);
        return call;
    }

    private SignUpCall buildLocationRequest(String firstName, String lastName,
                                            Location location, WeakReference<LoggingCallListener> ref) {
        SignUpCall call = createLocationCall(firstName, lastName, location);
        LocationRequestListener lrl = new LocationRequestListener(this, ref, call);
        call.setListener(lrl);
        return call;
    }

    private UpdateProfileCall buildUserRequest(User user, WeakReference<LoggingCallListener> ref) {
        UpdateProfileCall call = createUserCall(user);
        UserRequestListener urcl = new UserRequestListener(this, ref, call);
        call.setListener(urcl);
        return call;
    }

    private ProfileCall buildEntryRequest(WeakReference<LoggingCallListener> ref) {
        ProfileCall call = createEntryCall();
        EntryRequestListener erl = new EntryRequestListener(this, ref, call);
        call.setListener(erl);
        return call;
    }

    private LoyaltyCall buildDetailRequest(WeakReference<LoggingCallListener> ref) {
        LoyaltyCall call = createDetailCall();
        DetailRequestListener drl = new DetailRequestListener(this, ref, call);
        call.setListener(drl);
        return call;
    }

    /**
     * The create methods below are where the call objects are constructed, so a subclass can
     * override them to supply different calls while keeping the listener wiring.
     */
    protected FacebookLoginCall createActivityCall(GraphUser user) {
        return new FacebookLoginCall(user);
    }

    protected RecoverPasswordCall createStringCall(String email, String confirmEmail) {
        return new RecoverPasswordCall(email, confirmEmail);
    }

    protected SignUpCall createLocationCall(String firstName, String lastName, Location location) {
        return new SignUpCall(firstName, lastName, location);
    }

    protected UpdateProfileCall createUserCall(User user) {
        return new UpdateProfileCall(user);
    }

    protected LoginCall createBasicCall() {
        return new LoginCall();
    }

    protected ProfileCall createEntryCall() {
        return new ProfileCall();
    }

    protected LoyaltyCall createDetailCall() {
        return new LoyaltyCall();
    }

    /**
     * No setup is needed because the services are already taken in the constructor.
     */
    @Override
    public void initialize(Context context) {
        // do nothing
    }

    @Override
    public void loginWithFacebook(Activity activity, LoggingCallListener listener) {
        // The weak reference lets the caller's listener be collected while the call is still
        // queued, in which case its result is dropped silently.
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        FacebookLoginCall call = buildActivityRequest(activity, ref);
        queue.add(call);
        // The call is added before execute so that this run of the queue includes it.
        queue.execute();
    }

    @Override
    public void updateProfile(User user, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // The user to update is handed to the UpdateProfileCall as given.
        UpdateProfileCall call = buildUserRequest(user, ref);
        queue.add(call);
        queue.execute();
    }

    @Override
    public void loadProfile(LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // This sends a LoginCall relayed by BasicRequestListener, the only relay here that also
        // forwards unauthorized responses.
        LoginCall call = buildBasicRequest(ref);
        queue.add(call);
        queue.execute();
    }

    @Override
    public void signUp(String firstName, String lastName, Location location, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // The caller's location is passed along with the names into the SignUpCall.
        SignUpCall call = buildLocationRequest(firstName, lastName, location, ref);
        queue.add(call);
        queue.execute();
    }

    @Override
    public void recoverPassword(String email, String confirmEmail, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        RecoverPasswordCall call = buildStringRequest(email, confirmEmail, ref);
        queue.add(call);
        queue.execute();
    }

    @Override
    public void setChanged(boolean state) {
        this.loggedIn = state;
    }

    /**
     * Always reports the API as available.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void loadLoyalty(LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // Sends a ProfileCall relayed by EntryRequestListener.
        ProfileCall call = buildEntryRequest(ref);
        queue.add(call);
        queue.execute();
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void loadOffers(LoggingCallListener listener) {
        WeakReference<LoggingCallListener> ref = new WeakReference<>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // Sends a LoyaltyCall relayed by DetailRequestListener.
        LoyaltyCall call = buildDetailRequest(ref);
        queue.add(call);
        queue.execute();
    }
}
