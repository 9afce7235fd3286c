/*
 * Robolectric run that starts the app the way a launcher does and prints what appears. It finds
 * the launcher activity through the package manager's launch intent, takes that activity through
 * setup with the intent, and drains the main looper. It then prints the window's texts and any
 * dialog's texts and saves a screenshot. The server field comes from ServerTest.
 */
package com.jalvefen.smartbip.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalvefen.smartbip.android.testing.Screen;
import com.jalvefen.smartbip.android.testing.ServerTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the replacement server on loopback, the setting pointing at
 * it, then the Application from the manifest and the launcher activity, as a device starts them.
 * Prints what the screen shows and writes target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("replacement server on 127.0.0.1:" + server.port());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs the work posted during startup, so the texts read afterwards
        // include what that work showed.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("application: " + context.getClass().getName());
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        Dialog dialog = Screen.dialog();
        // If no dialog is showing, only the activity's texts are printed.
        if (dialog != null) {
            for (String text : Screen.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  dialog: " + text);
            }
        }
        File png = new File("target/start.png");
        Screen.shot(activity, png);
        System.out.println("picture: " + png.getPath());
    }
}
