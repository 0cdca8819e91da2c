/*
 * Drives the activity's popup menu, back handling and ad calls through Robolectric shadows. Each
 * test launches the activity afresh. Menu tests click the menu view, take the latest popup and
 * fire an item by id, then inspect the started intent or the ad log. Ad calls are seen only as
 * messages logged under the OverApi tag.
 */
package com.solrino.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.PopupMenu;

import com.amazing.wallpaper.football.copa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * This is the expected shared link, the store page of this package with a share referrer; both
     * share paths must send exactly this string.
     */
    static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.amazing.wallpaper.football.copa&referrer=utm_source%3Dshare";

    static List<String> adCalls() {
        // Returns every OverApi message logged so far in the test, oldest first, so a later call
        // includes the entries an earlier one saw.
        return ShadowLog.getLogsForTag("OverApi").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Opens the popup from the menu view and clicks the item with the given id. */
    static void clickMenuItem(MainActivity activity, int id) {
        activity.findViewById(com.google.android.gms.R.integer.google_play_services_version).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fails before any item is fired if the click showed no popup.
        assertTrue(shadowOf(popup).isShowing());
        // Runs the item's click handling as a tap would; flag 0 asks for no special behaviour.
        popup.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void shareWithoutFacebookOpensAChooserWithTextAndStoreLink() throws Exception {
        MainActivity activity = Launcher.launch();
        clickMenuItem(activity, R.id.f);

        // With no Facebook package present, the share is wrapped in a chooser. Its text is string
        // resource h followed directly by the link, with nothing added between them.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.h) + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithFacebookInstalledSendsTheLinkStraightToIt() throws Exception {
        MainActivity activity = Launcher.launch();
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registering just a package info under Facebook's package name is what makes the activity
        // see Facebook as installed here.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        clickMenuItem(activity, R.id.f);

        Intent share = shadowOf(activity).getNextStartedActivity();
        // This path targets that one package and sends the bare link without the resource text.
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsViewsTheUrlAndRateReachesRateUs() throws Exception {
        MainActivity activity = Launcher.launch();
        clickMenuItem(activity, R.id.e);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.f)), view.getData());

        clickMenuItem(activity, R.id.d);
        // Rating goes to the ad SDK rather than starting an intent, so it is checked in the log.
        assertTrue(adCalls().contains("rateUs"));
    }

    @Test
    public void firstBackPressAsksForASecond() throws Exception {
        MainActivity activity = Launcher.launch();
        activity.onBackPressed();

        // One press only shows this toast; the activity must stay open.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startShowsTheFullScreenAdAndTheBanner() throws Exception {
        Launcher.launch();

        // Launch must log a full-screen ad first, then a banner anchored on a Button. The anchor
        // is logged through View.toString, which starts with its class name.
        assertEquals("showFullAd", adCalls().get(0));
        assertTrue(adCalls().get(1).startsWith("showBanner on android.widget.Button"));
    }
}
