/*
 * Base Application that, on process start, builds shared static state: the context, preferences,
 * module registry, a file-backed store, the log module's decrypted key and two HTTP clients.
 * Static helpers expose that state to the rest of the app. onCreate fixes the order.
 * registerModules must precede deleteLegacyFile and initCrypto, because both read the log module
 * from AppRegistry's session. The store must exist before either client is built, since both load
 * saved credentials from it. A primary SecureConnector and a fallback NetworkClient share a cookie
 * store, and getActiveClient chooses between them per call.
 */
package com.jalvefen.smartbip.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.jalvefen.smartbip.android.dto.DefaultDtoFactory;
import com.jalvefen.smartbip.android.models.CredentialsSerializable;
import com.jalvefen.smartbip.android.models.GraphUser;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.modules.ModuleRegistry;
import com.jalvefen.smartbip.android.ui.FragmentFactory;

import it.app3.android.libs.device.DeviceInfo;
import it.app3.android.libs.network.NetworkClient;
import it.app3.android.libs.network.auth.CredentialsHolder;
import it.app3.android.libs.network.auth.CredentialsStore;
import it.app3.android.libs.security.crypto.VSCrypto;
import it.app3.android.libs.store.FileStore;
import it.app3.android.libs.store.IStore;

import it.app3.android.log.Logger;

import java.io.File;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.BasicCookieStore;

public abstract class SmartBipApplication extends Application {

    private static final String TAG = SmartBipApplication.class.getSimpleName();

    /**
     * These fields stay null until onCreate assigns them, so static helpers used before then throw
     * NullPointerException.
     */
    protected static Context appContext = null;
    protected static AppPreferences preferences = null;
    protected static IStore store = null;
    protected static SecureConnector primaryClient = null;
    protected static NetworkClient fallbackClient = null;
    protected static com.google.android.gms.analytics.Tracker analytics;

    public static void applyCredentials(CredentialsSerializable credentials) {
        // Builds a separate credentials object for each client from the same values so both
        // authenticate alike. It does not persist them; saveCredentials does that.
        primaryClient.getCredentialsProvider().setCredentials(new UsernamePasswordCredentials(credentials.getUsername(), credentials.getPassword()));
        fallbackClient.getCredentialsProvider().setCredentials(new UsernamePasswordCredentials(credentials.getUsername(), credentials.getPassword()));
    }

    public static void saveGraphUser(GraphUser user) {
        // The store keys are literal strings shared with the load and clear methods, so a key
        // renamed in one place but not the others is no longer found.
        store.put("graphuser", user, IStore.StoreType.Persistent);
    }

    public static void saveUser(User user) {
        store.put("user", user, IStore.StoreType.Persistent);
    }

    public static void saveFavoriteShop(Shop shop) {
        store.put("favoriteShop", shop, IStore.StoreType.Persistent);
    }

    public static void saveCredentials(CredentialsSerializable credentials) {
        store.put("credentials", credentials, IStore.StoreType.Persistent);
    }

    /**
     * synchronized so that concurrent first calls create only one tracker. The local analytics
     * shadows the static field, which is why the assignment is class-qualified.
     */
    public static synchronized com.google.android.gms.analytics.Tracker getAnalyticsTracker() {
        if (analytics == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);
            analytics.getLogger().setLogLevel(0);
            SmartBipApplication.analytics = analytics.newTracker(AnalyticsResourceIds.analytics);
        }
        return analytics;
    }

    public static AppPreferences getPreferences() {
        return preferences;
    }

    public static SecureConnector getPrimaryClient() {
        return primaryClient;
    }

    public static NetworkClient getActiveClient() {
        // Chosen per call, so one caller can get different clients over time as the network
        // changes.
        if(primaryClient.isOnAllowedNetwork(appContext)) {
            return primaryClient;
        } else {
            return fallbackClient;
        }
    }

    public static boolean isEmulator() {
        // Only these four exact Build.PRODUCT values count as an emulator.
        return "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || "full_x86".equals(Build.PRODUCT)
                || "sdk_x86".equals(Build.PRODUCT);
    }

    public static CredentialsSerializable loadCredentials() {
        Object object = store.get("credentials", IStore.StoreType.Persistent);
        // Returns null when nothing is stored or the stored object is of another type.
        return ((object != null) && (object instanceof CredentialsSerializable))
                ? (CredentialsSerializable) object
                : null;
    }

    public static User loadUser() {
        // Unlike the other loaders, any exception from the store read is caught and becomes null.
        try {
            Object object = store.get("user", IStore.StoreType.Persistent);
            return (object != null && object instanceof User)
                    ? (User) object
                    : null;
        } catch (Exception e) {
             return null;
        }
    }

    public static Shop loadFavoriteShop() {
        Object object = store.get("favoriteShop", IStore.StoreType.Persistent);
        // A plain cast: null when absent, ClassCastException if another type is stored under the
        // key.
        return (Shop) object;
    }

    public static GraphUser loadGraphUser() {
            Object object = store.get("graphuser", IStore.StoreType.Persistent);
            return (GraphUser) object;
    }

    public static void clearGraphUser() {
        store.remove("graphuser", IStore.StoreType.Persistent);

    }

    public static void clearSession() {
        // Both clients are reset first. Preferences are then wiped through clear2, and every
        // persistent session key is removed, including "retailerFavorite", which this class never
        // writes.
        primaryClient.reset();
        fallbackClient.reset();

        preferences.clear2();
        store.remove("user", IStore.StoreType.Persistent);
        store.remove("credentials", IStore.StoreType.Persistent);
        store.remove("favoriteShop", IStore.StoreType.Persistent);
        store.remove("graphuser", IStore.StoreType.Persistent);
        store.remove("retailerFavorite", IStore.StoreType.Persistent);
    }

    // decrypts the bundled key and hands it to the log module
    private void initCrypto() {
        // Needs preferences and the AppRegistry session to be set, so onCreate calls it only after
        // both exist.
        byte[] encryptedData = Base64.decode(getSecretProvider().getEncryptionKey(), Base64.DEFAULT);
        byte[] decryptedData = new VSCrypto().decrypt(encryptedData);

        AppRegistry.getSession().getLogModule().start(appContext, decryptedData, preferences.isRecordLog());
    }

    protected String getAppInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        // Positional arguments give, for example, "App - 1.2 (12) - Maker Model (dev) - 10 REL "
        // with a trailing space. A failed package lookup throws, and the init methods then use
        // "Android" instead.
        return String.format("%1$s - %2$s (%3$s) - %4$s (%5$s) - %6$s ",
                context.getString(StringResourceIds.app_name),
                packageInfo.versionName,
                packageInfo.versionCode,
                Build.MANUFACTURER + " " + Build.MODEL,
                Build.DEVICE,
                Build.VERSION.RELEASE + " " + Build.VERSION.CODENAME);
    }

    protected void registerModules() {
        // appContext must already be set, because the camera controller and shop service are
        // initialised with it before the registry becomes the session.
        AppRegistry.setActivityFactory(new FragmentFactory());
        AppRegistry.setDto(new DefaultDtoFactory());

        ModuleRegistry moduleRegistry = new ModuleRegistry();
        moduleRegistry.getCameraController().initialize(appContext);
        moduleRegistry.getShopService().initialize(appContext);
        AppRegistry.setSession(moduleRegistry);
    }

    protected void deleteLegacyFile(int oldVersion, int newVersion) {
        // The path is the root of external storage plus the log module's file name. File.delete
        // simply returns false if the file is absent.
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + AppRegistry.getSession().getLogModule().getFileName();
        new File(filePath).delete();
    }

    protected ServerSettings getSecretProvider() {
        // A new SecretConfig is returned each call, and subclasses may override this to supply
        // other settings.
        return new SecretConfig();
    }

    public String getServerHost() {
        // Only the fallback client reads this host and getServerPort, and both are overridable.
        return "10.100.1.219";
    }

public int getServerPort() {
    return 80;
}

    public void initPrimaryClient() {
        // The static field is assigned before setup finishes, whereas the fallback client is
        // assigned only at the end.
        primaryClient = new SecureConnector(getSecretProvider());
        primaryClient.getQueue().setEnabled(true);

        primaryClient.setStore(store);

        // Each client gets its own holder, so later credential changes must go to both, as
        // applyCredentials does. With no saved credentials the holder is left empty.
        CredentialsStore credentialsStore = new CredentialsHolder(null, -1);
        CredentialsSerializable cred = loadCredentials();
        if (cred != null) {
            credentialsStore.setCredentials(new UsernamePasswordCredentials(cred.getUsername(), cred.getPassword()));
        }
        primaryClient.setCredentialsProvider(credentialsStore);

        try {
            primaryClient.setUserAgent(getAppInfo(appContext));
        } catch(PackageManager.NameNotFoundException e) {
            primaryClient.setUserAgent("Android");
        }
    }

    public void initFallbackClient() {
        NetworkClient client = new NetworkClient();
        client.getQueue().setEnabled(true);
        client.setStore(store);
        // Unlike the primary client, the target comes from getServerHost and getServerPort and not
        // from the secret provider.
        client.setHost(getServerHost());
        client.setPort(getServerPort());

        CredentialsStore credentialsStore = new CredentialsHolder(null, -1);
        CredentialsSerializable cred = loadCredentials();
        if (cred != null) {
            credentialsStore.setCredentials(new UsernamePasswordCredentials(cred.getUsername(), cred.getPassword()));
        }
        client.setCredentialsProvider(credentialsStore);

        try {
            client.setUserAgent(getAppInfo(appContext));
        } catch(PackageManager.NameNotFoundException e) {
            client.setUserAgent("Android");
        }

        fallbackClient = client;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because every later step reads appContext.
        SmartBipApplication.appContext = getApplicationContext();
        preferences = new AppPreferences(SmartBipApplication.appContext);

        try {
            // A DeviceInfo failure is only logged, and startup continues.
            DeviceInfo.init(SmartBipApplication.appContext);
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

        registerModules();

        // Created after registerModules but before the client init methods, which read saved
        // credentials from it.
        store = new FileStore(SmartBipApplication.appContext);

        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // Runs once per upgrade. With a stored code of 12 and an installed code of 13, the
            // legacy file is deleted and 13 is recorded, so the next launch skips this. A failed
            // package lookup skips the step silently.
            if (packageInfo.versionCode > getPreferences().getVersionCode()) {
                deleteLegacyFile(getPreferences().getVersionCode(), packageInfo.versionCode);
                getPreferences().setVersionName(packageInfo.versionName);
                getPreferences().setVersionCode(packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        initCrypto();
        initPrimaryClient();
        initFallbackClient();

        // A single cookie store is shared so that cookies received through one client are sent by
        // the other when getActiveClient switches.
        BasicCookieStore sharedCookies = new BasicCookieStore();
        primaryClient.setCookieStore(sharedCookies);
        fallbackClient.setCookieStore(sharedCookies);
    }

}
