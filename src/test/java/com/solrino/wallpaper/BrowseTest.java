/*
 * Launches the real launcher activity and checks that the pager holds one page per wallpaper asset
 * in natural order, and that the indicator tracks the current page. Pages are told apart by the
 * colour of their top-left pixel, compared with three fixed colours.
 */
package com.solrino.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.amazing.wallpaper.football.copa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * These are the top-left pixel colours expected of the first, second and third wallpaper in
     * natural order; WallpaperTest reuses them.
     */
    static final int RED = Color.rgb(0xD3, 0x2F, 0x2F);
    static final int GREEN = Color.rgb(0x38, 0x8E, 0x3C);
    static final int BLUE = Color.rgb(0x19, 0x76, 0xD2);

    static int pageColor(MainActivity activity, int position) {
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            ImageView page = (ImageView) activity.viewPager.getChildAt(i);
            // ViewPager keeps only pages near the current one as children, so a page is found by
            // its left edge, which for page n is n pager widths. A page that is not a child fails
            // the test.
            if (page.getLeft() == position * activity.viewPager.getWidth()) {
                return ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0);
            }
        }
        throw new AssertionError("page " + position + " is not laid out");
    }

    @Test
    public void startShowsOnePagePerWallpaperInNaturalOrder() throws Exception {
        MainActivity activity = Launcher.launch();

        // The menu view is looked up by this id, as MenuTest does.
        assertNotNull(activity.findViewById(com.google.android.gms.R.integer.google_play_services_version));
        // Natural order puts bg10 after bg2, where plain string order would put it before.
        assertEquals(Arrays.asList("bg1.png", "bg2.png", "bg10.png"), activity.wallpapers);
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(RED, pageColor(activity, 0));
        assertEquals(GREEN, pageColor(activity, 1));
    }

    @Test
    public void indicatorFollowsThePageShown() throws Exception {
        MainActivity activity = Launcher.launch();
        PagerIndicator indicator = activity.findViewById(R.id.c);
        assertEquals(3, indicator.count);
        assertEquals(0, indicator.selection);

        activity.viewPager.setCurrentItem(2, false);
        // Idling runs work posted by the page change, such as layout, so page 2 is a laid-out
        // child before pageColor looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, indicator.selection);
        assertEquals(BLUE, pageColor(activity, 2));
    }
}
