/*
 * Runnable posted by MainActivity.onCreate through viewPager.post, so it runs on the UI thread and
 * calls OverApi's showFullAd, then showBanner with an activity view and false.
 */
package com.solrino.wallpaper;

import com.google.android.gms.R;
import com.over.api.OverApi;

class AdShowTask implements Runnable {
    final MainActivity activity;

    AdShowTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        OverApi.getApi().showFullAd();
        OverApi.getApi().showBanner(activity.findViewById(R.integer.google_play_services_version), false);
    }
}
