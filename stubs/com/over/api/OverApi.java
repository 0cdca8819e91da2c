package com.over.api;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the OverApi ad SDK, which no registry serves. It draws no ad and sends nothing
 * over a network: each call is only written to the log under the tag "OverApi".
 */
public class OverApi {
    private static final String TAG = "OverApi";
    private static final OverApi API = new OverApi();

    public static OverApi getApi() {
        return API;
    }

    public void showFullAd() {
        Log.i(TAG, "showFullAd");
    }

    public void showBanner(View anchor, boolean top) {
        Log.i(TAG, "showBanner on " + anchor + (top ? " at the top" : " at the bottom"));
    }

    public void rateUs() {
        Log.i(TAG, "rateUs");
    }
}
