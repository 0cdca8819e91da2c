/*
 * Handles the popup menu built in MainActivity.onCreate: R.id.f calls shareApp, R.id.e calls
 * openMoreApps, R.id.d calls OverApi's rateUs, and any other item does nothing.
 */
package com.solrino.wallpaper;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.amazing.wallpaper.football.copa.R;
import com.over.api.OverApi;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;

    MenuItemListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.f: {
                activity.shareApp();
                break;
            }
            case R.id.e: {
                activity.openMoreApps();
                break;
            }
            case R.id.d: {
                OverApi.getApi().rateUs();
                break;
            }

        }
        // Returns false for every item, handled ones included, so the click is reported as not
        // consumed.
        return false;
    }

}
