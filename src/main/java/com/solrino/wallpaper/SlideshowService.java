/*
 * Background service that cycles the device wallpaper through the assets named in bg.txt, one
 * every 5 seconds, in file order rather than the sorted order MainActivity uses. SlideshowTask
 * reads handler and wallpapers and reposts itself on handler, so the loop lasts until onDestroy
 * removes it. MainActivity starts it on every direct apply, and repeated starts reach only
 * onStartCommand.
 */
package com.solrino.wallpaper;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.amazing.wallpaper.football.copa.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Slide Show Background
 */
public class SlideshowService extends Service {
    Handler handler;
    ArrayList<String> wallpapers = new ArrayList<>();
    Runnable slideshowTask = new SlideshowTask(this);

    private void loadWallpapers() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("bg.txt")))) {
            String line = null;

            while ((line = reader.readLine()) != null) {
                wallpapers.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void applyWallpaper(String filename) {
        try (InputStream stream = getAssets().open(filename)) {
            WallpaperManager.getInstance(this).setStream(stream);
            Toast.makeText(this, R.string.d, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.c, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // periodically change the wallpaper
        handler = new Handler(Looper.myLooper());
        // Posting before loadWallpapers still works, because the task runs on this same looper
        // after onCreate returns, when the list is already filled.
        handler.postDelayed(slideshowTask, 5000);
        loadWallpapers();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service if its process is killed, which
        // restarts the slideshow with a fresh task at the first entry.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(slideshowTask);
        super.onDestroy();
    }
}
