/*
 * Keeps the activity's indicator in step with the pager: each selected page index goes straight to
 * the indicator, which then redraws.
 */
package com.solrino.wallpaper;

import android.support.v4.view.ViewPager;

/**
 * Moves the activity's indicator to the page the pager selects.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.setSelection(position);
    }
}
