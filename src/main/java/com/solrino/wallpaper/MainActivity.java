/*
 * Main screen that loads the asset names listed in bg.txt, sorts them, and shows them in a
 * ViewPager whose pages GalleryPagerAdapter builds from the same list. A click applies the current
 * page's file, either directly through WallpaperManager or by opening the live-wallpaper picker,
 * and a direct apply also starts SlideshowService. A popup menu leads to share, more apps and
 * rating, and back must be pressed twice to exit. The wallpapers list is shared with the adapter
 * and onClick, so onCreate must fill it before either reads it.
 */
package com.solrino.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.amazing.wallpaper.football.copa.R;
import com.diegocarloslima.byakugallery.lib.c_2;
import com.over.api.OverApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Seconds since the epoch of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    int lastBackPressTime;

    ViewPager viewPager;
    PagerIndicator indicator;
    /**
     * Asset file names from bg.txt; the adapter and onClick both index into it by page position,
     * so list order is page order.
     */
    ArrayList<String> wallpapers = new ArrayList<>();
    /**
     * When true, chooseWallpaper opens the system live-wallpaper picker instead of setting the
     * image directly.
     */
    boolean useLiveWallpaper = false;

    static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets callers pass a context that is not an activity.
        intent.setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isPackageInstalled(String packageName) {
        try {
            // Throws NameNotFoundException when the package is absent, which is the only path to
            // false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String getPlayStoreLink() {
        return "https://play.google.com/store/apps/details?id="+getPackageName()+"&referrer=utm_source%3Dshare";
    }

    private void loadWallpapers() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("bg.txt")))) {
            String line = null;

            while ((line = reader.readLine()) != null) {
                wallpapers.add(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Sorting in finally keeps the list ordered even if reading stopped part way; natural
            // order puts bg2.jpg before bg10.jpg, because the digit runs 2 and 10 are compared by
            // length before value.
            Collections.sort(wallpapers, new NaturalOrderComparator());
        }
    }

    public void shareApp(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // if facebook installed
        if(isPackageInstalled("com.facebook.katana")){
            // The targeted app gets only the store link, while the chooser branch below adds a
            // subject and puts the R.string.h text before the link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getPlayStoreLink());
            shareIntent.setPackage("com.facebook.katana");
            startActivity(shareIntent);
        }
        else{
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Nice Wall Paper");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.h)+getPlayStoreLink());
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }

    public void chooseWallpaper(String filename) {
        if (!useLiveWallpaper) {
            applyWallpaper(filename, true);
        } else {
            // set live wallpaper
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // for api 16+
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                try {
                    // Looked up by name to build the component; if the class is missing, the
                    // intent still goes out, just without a preselected component.
                    Class<?> wallpaperService = Class.forName("com.solrino.wallpaper.LiveWallpaperService").asSubclass(WallpaperService.class);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, wallpaperService));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // for api 15 and below
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            }

            try {
                // Request code 1 is checked in onActivityResult; any launch failure, such as no
                // activity handling the intent, falls back to the static image with showAd true.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                applyWallpaper(filename, true);
            }
        }

    }

    public void applyWallpaper(String filename, boolean showAd) {
        // The service is started before the asset is opened, so it runs even when this file fails;
        // an IOException from open or setStream skips the ad and shows R.string.c instead of
        // R.string.d.
        try {
            // start SlideShowService
            startService(new Intent(this, SlideshowService.class));
            // change static wallpaper
            try (InputStream stream = getAssets().open(filename)) {
                WallpaperManager.getInstance(this).setStream(stream);
            }
            Toast.makeText(this, R.string.d, Toast.LENGTH_SHORT).show();

            if (showAd) {
                OverApi.getApi().showFullAd();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.c, Toast.LENGTH_SHORT).show();
        }
    }

    void openMoreApps() {
        String url = getString(R.string.f);
        openUrl(this, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the request in chooseWallpaper.
        if (requestCode == 1) {
            // Only RESULT_OK from the picker calls showFullAd; a cancel or any other result shows
            // the R.string.c toast.
            if (resultCode == RESULT_OK) {
                OverApi.getApi().showFullAd();
                Toast.makeText(this, R.string.d, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.c, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // back twice to exit
        if((System.currentTimeMillis()/1000) - lastBackPressTime > 1){
            // Example: a press at second 1000 stores 1000; another at 1001 gives 1, which is not
            // above 1, and exits, while one at 1002 gives 2 and only repeats the hint.
            lastBackPressTime = (int) (System.currentTimeMillis()/1000);
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }else{
            // Ends the whole process rather than just finishing the activity.
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The visible page and the list entry share an index because the adapter builds page n
        // from wallpapers.get(n).
        chooseWallpaper(wallpapers.get(viewPager.getCurrentItem()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.a();
        // Replaces the process-wide default executor for AsyncTask.execute with 5 core threads;
        // the queue is unbounded, so extra tasks wait in it rather than growing the pool toward 8.
        AsyncTask.setDefaultExecutor(new ThreadPoolExecutor(5, 8, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));

        setContentView(R.layout.b);

        final PopupMenu popupMenu = new PopupMenu(this, findViewById(com.google.android.gms.R.integer.google_play_services_version));
        popupMenu.getMenuInflater().inflate(R.menu.a, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
        findViewById(com.google.android.gms.R.integer.google_play_services_version).setOnClickListener(new MenuButtonListener(this, popupMenu));
        // Must run before setCount and setAdapter below, which both read wallpapers.size().
        loadWallpapers();

        viewPager = findViewById(R.id.b);
        indicator = findViewById(R.id.c);

        indicator.setCount(wallpapers.size());
        indicator.setSelection(0);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setAdapter(new GalleryPagerAdapter(this));

        // post defers the ad calls until the UI thread has finished its current work, after the
        // content view is attached.
        viewPager.post(new AdShowTask(this));
    }
}
