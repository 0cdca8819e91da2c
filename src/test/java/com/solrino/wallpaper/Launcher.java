/*
 * Resolves the activity from the package's launch intent rather than naming MainActivity, so the
 * tests follow the manifest's launcher entry. setup() takes it through create, start and resume,
 * and idling the main looper runs the work it posted.
 */
package com.solrino.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity as Android's launcher does, and lets its posted work run.
 */
class Launcher {
    static MainActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherActivity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherActivity, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Throws ClassCastException if the launcher activity is not a MainActivity.
        return (MainActivity) activity;
    }
}
