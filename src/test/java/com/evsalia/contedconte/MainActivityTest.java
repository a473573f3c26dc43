/*
 * Checks MainActivity by what reaches its collaborators rather than its own state. Each test
 * starts the app through the launcher chain, usually clears the log, makes calls, and compares the
 * lines logged under "AdSDK" or "UnityPlayer" as one bracketed list string, so both the count and
 * the order of calls matter. Purchase tests also press a dialog button and drain the main looper.
 * Network tests swap the active network through Robolectric's ConnectivityManager shadow.
 */
package com.evsalia.contedconte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start() so a test can check afterwards that the splash finished; null until start()
     * runs.
     */
    private Activity splash;

    /** Starts the app as a phone does: the launcher intent, then what the splash opens. */
    private ActivityController<MainActivity> start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so by the time it returns the splash has already
        // asked for its next activity.
        splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns the controller, not the activity, so a test can drive later lifecycle steps; the
        // start-up ad lines logged by setup() stay in the log.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private MainActivity started() throws Exception {
        MainActivity activity = start().get();
        // Clearing here leaves the log holding only the lines caused by the test's own calls.
        ShadowLog.clear();
        return activity;
    }

    /** The messages logged under the tag: the stand-ins log what the ad library and Unity get. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in the order it was logged; tag and level are dropped.
        // Tests compare "[]" when nothing was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String ads() {
        // List.toString joins the messages with ", " inside brackets, which is the form every
        // assertion string is written in.
        return logs("AdSDK").toString();
    }

    @Test
    public void launcherOpensMainActivityWithAdsLoaded() throws Exception {
        MainActivity activity = start().get();
        assertTrue(splash.isFinishing());
        assertFalse(activity.isFinishing());
        // Start-up alone must give exactly these three ad calls in this order: the load with its
        // delay, then forwarded start and resume.
        assertEquals("[loadAd 5000, onStart, onResume]", ads());
    }

    @Test
    public void lifecycleReachesTheAdSdk() throws Exception {
        ActivityController<MainActivity> controller = start();
        // Drops the start-up lines so only the teardown forwarding is compared.
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertEquals("[onPause, onStop, onDestroy]", ads());
    }

    @Test
    public void rateOpensTheStorePageOfThisApp() throws Exception {
        MainActivity activity = started();
        activity.onRate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id in the store address equals this app's package name.
        assertEquals("market://details?id=com.evsalia.contedconte", intent.getDataString());
    }

    @Test
    public void openURLLinkOpensHttpAsGivenAndNothingForEmptyText() throws Exception {
        MainActivity activity = started();
        activity.openURLLink(activity, "http://example.com/game");
        assertEquals("http://example.com/game", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.openURLLink(activity, "");
        activity.openURLLink(activity, null);
        // The first intent was already taken, so a null here proves that neither the empty nor the
        // null text started anything, and that neither threw.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAndShareShowTheMoreAd() throws Exception {
        MainActivity activity = started();
        activity.onShowMore();
        activity.onShare();
        // Both calls map to the same ad, once each.
        assertEquals("[showMore, showMore]", ads());
    }

    @Test
    public void exitGameOverAndInterstitialAds() throws Exception {
        MainActivity activity = started();
        activity.onExit();
        activity.onGameOver();
        activity.onShowInteristitial();
        assertEquals("[showExitAd, showAdGameOver, showInteristitial]", ads());
    }

    @Test
    public void everyFourthPauseShowsTheGameOverAd() throws Exception {
        MainActivity activity = started();
        for (int i = 0; i < 4; i++) {
            activity.onGamePause();
        }
        // The first three pauses each show the feature ad, and the fourth shows the game-over ad
        // instead of the feature ad.
        assertEquals("[showFeatureAd, showFeatureAd, showFeatureAd, showAdGameOver]", ads());
    }

    @Test
    public void bannerShowsTheStickSharesTheFourthCountAndHides() throws Exception {
        MainActivity activity = started();
        for (int i = 0; i < 3; i++) {
            activity.onGamePause();
        }
        activity.onShowBanner();
        activity.onHideBanner();
        // After three pauses, the banner call counts as the fourth. It shows the banner and the
        // right-centre stick, then the game-over ad that a fourth pause would give; hiding removes
        // both the banner and the stick.
        assertEquals("[showFeatureAd, showFeatureAd, showFeatureAd, showBanner, showStick GRATVITY_CENTER_RIGHT,"
                + " showAdGameOver, hideBanner, hideStick]", ads());
    }

    @Test
    public void namedAdsActOnlyOnTheirNames() throws Exception {
        MainActivity activity = started();
        activity.onShowAd("showvideo");
        activity.onShowAd("showBanner");
        activity.onShowAd(null);
        // Only the lower-case "showvideo" acts; "showBanner" and null log nothing.
        assertEquals("[showVideoForGift]", ads());
        // No dialog yet proves that none of the three names above opened the buy prompt.
        // "showBuyForGift" must then open one.
        assertNull(ShadowAlertDialog.getLatestDialog());
        activity.onShowAd("showBuyForGift");
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlineForAConnectedOrConnectingNetworkOnly() throws Exception {
        MainActivity activity = started();
        // The test expects Robolectric's default active network to count as online without any
        // setup.
        assertTrue(activity.isOnline());
        setNetwork(activity, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(activity.isOnline());
        setNetwork(activity, null);
        // With no active network at all, the device is offline.
        assertFalse(activity.isOnline());
    }

    private static void setNetwork(Context context, NetworkInfo info) {
        // This changes the application's ConnectivityManager, so it holds for every later isOnline
        // and buy call in the same test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /** Buys the product, answers the prompt with the button, and returns what the game got. */
    private String buy(MainActivity activity, int product, int button) {
        // Clearing first makes both the returned Unity lines and a later ads() cover this one
        // purchase only.
        ShadowLog.clear();
        activity.onBuy(product);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The prompt must be non-cancelable, so it closes only through one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Are You Watch Video To Buy Item Game ?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // The result of the click may be posted to the main looper; idling runs it before the log
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return logs("UnityPlayer").toString();
    }

    @Test
    public void yesOnlineBuysByVideoReportingZeroForCoinsAndSixForOthers() throws Exception {
        MainActivity activity = started();
        // Product 2 reports "0". Any other value, including 7 and -1, reports "6", and each result
        // is sent only once.
        assertEquals("[UnityHandler.PurchaseSuccess(\"0\")]", buy(activity, 2, AlertDialog.BUTTON_POSITIVE));
        // Read right after the first purchase, whose buy() cleared the log, so this shows that the
        // Yes answer played one video for a gift.
        assertEquals("[showVideoForGift]", ads());
        assertEquals("[UnityHandler.PurchaseSuccess(\"6\")]", buy(activity, 7, AlertDialog.BUTTON_POSITIVE));
        assertEquals("[UnityHandler.PurchaseSuccess(\"6\")]", buy(activity, -1, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void noOrOfflineGrantsNothing() throws Exception {
        MainActivity activity = started();
        // No grants nothing, even while online.
        assertEquals("[]", buy(activity, 2, AlertDialog.BUTTON_NEGATIVE));
        setNetwork(activity, null);
        assertEquals("[]", buy(activity, 2, AlertDialog.BUTTON_POSITIVE));
        // This covers only the offline purchase, because its buy() cleared the log: saying Yes
        // while offline plays no video.
        assertEquals("[]", ads());
    }
}
