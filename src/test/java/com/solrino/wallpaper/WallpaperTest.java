/*
 * Checks three things: tapping the apply view sets the shown page as the system wallpaper and
 * starts SlideshowService; a missing asset reports failure; and the service cycles wallpapers on a
 * five-second timer. The wallpaper is read back from Robolectric's WallpaperManager shadow by its
 * top-left pixel and compared with BrowseTest's colours.
 */
package com.solrino.wallpaper;

import static com.solrino.wallpaper.BrowseTest.BLUE;
import static com.solrino.wallpaper.BrowseTest.GREEN;
import static com.solrino.wallpaper.BrowseTest.RED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.amazing.wallpaper.football.copa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    static int wallpaperColor() {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Reads the bitmap stored for the home screen.
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
    }

    @Test
    public void clickAppliesTheShownPageAndStartsTheSlideshow() throws Exception {
        MainActivity activity = Launcher.launch();
        // Page 1 is chosen so the applied colour, green, differs from that of page 0, the page
        // shown at launch.
        activity.viewPager.setCurrentItem(1, false);

        activity.findViewById(R.id.a).performClick();

        assertEquals(GREEN, wallpaperColor());
        assertEquals(activity.getString(R.string.d), ShadowToast.getTextOfLatestToast());
        // Two full-screen ads are expected, one from launch and one from the apply click.
        assertEquals(2, Collections.frequency(MenuTest.adCalls(), "showFullAd"));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(SlideshowService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void missingAssetToastsFailure() throws Exception {
        MainActivity activity = Launcher.launch();
        // Replacing the first name with one not among the assets makes loading page 0, the page
        // shown at launch, fail.
        activity.wallpapers.set(0, "missing.png");

        activity.findViewById(R.id.a).performClick();

        assertEquals(activity.getString(R.string.c), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slideshowAppliesBgTxtInFileOrderEveryFiveSecondsWrapsAndStopsOnDestroy() {
        // The service runs without the activity, and only advancing the main looper's clock drives
        // its schedule.
        ServiceController<SlideshowService> service = Robolectric.buildService(SlideshowService.class).create();
        // bg.txt order differs from natural order, so the colours run red, blue, green, and the
        // fourth tick wraps back to red.
        int[] expected = {RED, BLUE, GREEN, RED};
        for (int color : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(color, wallpaperColor());
        }

        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Red must remain after destroy; if the timer were still running, the next tick would set
        // blue.
        assertEquals(RED, wallpaperColor());
    }
}
