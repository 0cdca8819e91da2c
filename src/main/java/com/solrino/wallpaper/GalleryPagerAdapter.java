/*
 * Feeds the main ViewPager with one page per entry of activity.wallpapers, each an m view handed
 * to c_2.a together with that entry's opened asset stream. The view itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.solrino.wallpaper;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.diegocarloslima.byakugallery.lib.c_2;
import com.diegocarloslima.byakugallery.lib.m;

import java.io.IOException;

class GalleryPagerAdapter extends PagerAdapter {
    final MainActivity activity;

    GalleryPagerAdapter(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return activity.wallpapers.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        m gallery = new m(container.getContext());
        try {
            c_2.a(gallery, activity.getAssets().open(activity.wallpapers.get(position)), null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        container.addView(gallery);
        return gallery;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
