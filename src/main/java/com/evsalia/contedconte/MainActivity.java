/*
 * Connects a Unity game to an ad SDK. onCreate builds the ad configuration and starts loading, and
 * the lifecycle overrides forward each event to that one AdSDK instance. The game's menu callbacks
 * (pause, banner, exit, rate, share) show ads or open store links. A purchase is paid for by
 * watching a video: onBuy stores the product index and shows a Yes/No dialog, and a completed
 * video calls onsuccess, which reports back to Unity through UnitySendMessage.
 */
package com.evsalia.contedconte;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.frad.lib.AdStickGravity;
import com.frad.lib.ui.AdSDK;
import com.frad.lib.ui.ConfigAds;
import com.frad.lib.ui.OnListenerForGift;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements AbsSDK {
    private static final String[] SKU_ID = {"coins1_99", "coins4_99", "coins9_99", "coins19_99", "coins49_99", "coins99_99", "cash1_99", "cash4_99", "cash9_99", "cash19_99", "cash49_99", "cash99_99"};
    /**
     * Created in onCreate; it is null before then or if setup throws, which is why each use is
     * null-checked.
     */
    private AdSDK adSDK;
    /**
     * Shared counter advanced by both onGamePause and onShowBanner, so their calls count together;
     * e.g. pause, pause, banner, pause reaches 4 on the last pause and shows the game-over ad.
     */
    int countpause = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards the event only after the superclass has handled it; onStop, onResume, onPause
        // and onDestroy follow the same pattern.
        if (adSDK != null)
            adSDK.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adSDK != null) {
            adSDK.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adSDK != null) {
            adSDK.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adSDK != null) {
            adSDK.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adSDK != null) {
            adSDK.onDestroy();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception thrown before the AdSDK is constructed is swallowed and leaves adSDK null,
        // so the game runs without ads.
        try {
            // Passes this activity as the engine's AbsSDK implementation; the @Override callbacks
            // such as onRate, onShare and onBuy belong to that interface.
            SDK.init(this);
            ConfigAds configAds = new ConfigAds.Builder(this)
                    .addIdTestDevice("")
                    .enableBannerAd()
                    .addGravityBanner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER)
                    .addUnitIdBannerAdmob("")
                    .addUnitIdInterstitialAdmob("")
                    .addIdBannerFacebook("")
                    .addIdInterstitalFacebook("")
                    .addIdNativeFacebook("")
                    .addAdSizeFacebook(com.facebook.ads.AdSize.BANNER_320_50)
                    .addIdAppStartapp("")
                    .addDevhashMobileCore("6ACKNKMMYZOVCX2JOZ8SX0Z3X93BF")
                    .addIdUnityAd("")
                    .addAppIdAdcolony("")
                    .addZoneIdAdcolony("")
                    .addIdFlurryAPIKey("")
                    .build();
            adSDK = new AdSDK(this, configAds);
            adSDK.loadAd(5000);

        } catch (Exception e) {
        }
    }

    public void openURLLink(final Context context, String data) {
        try {
            // Does nothing when the context is null or data is null or empty.
            if (context != null && !TextUtils.isEmpty(data)) {
                String url = "";
                if (data.contains("http")) {
                    url = data;
                } else {
                    url = "market://details?id=" + data;
                }
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(viewIntent);
            }
        } catch (Exception e) {

        }
    }


    public boolean adFree() {
        return true;
    }

    public void onExit() {
        if (adSDK != null)
            adSDK.showExitAd();
    }

    @Override
    public void onRate() {
        openURLLink(this, this.getPackageName());
    }

    @Override
    public void onShare() {
        onShowMore();
    }

    public void onGameOver() {
        if (adSDK != null)
            adSDK.showAdGameOver();
    }

    public void onGamePause() {
        // every fourth pause shows the game-over ad instead of the feature ad
        countpause++;
        if (countpause % 4 == 0) {
            if (adSDK != null)
                adSDK.showAdGameOver();
        } else {
            if (adSDK != null)
                adSDK.showFeatureAd();
        }

    }

    public void onGameResume() {

    }

    public void onGameNextLevel() {

    }

    public void onShowInteristitial() {
        if (adSDK != null)
            adSDK.showInteristitial();
    }

    public void onShowBanner(int priority) {

    }

    /**
     * Increments the same counter as onGamePause even when adSDK is null; the game-over ad follows
     * only when the SDK exists and the count is a multiple of 4.
     */
    public void onShowBanner() {
        countpause++;
        if (adSDK != null) {
            adSDK.showBanner();
            adSDK.showStick(AdStickGravity.GRATVITY_CENTER_RIGHT);
            if (countpause % 4 == 0) {
                adSDK.showAdGameOver();
            }
        }
    }

    public void onHideBanner() {
        if (adSDK != null) {
            adSDK.hideBanner();
            adSDK.hideStick();
        }

    }

    @Override
    public void onShowMore() {
        if (adSDK != null)
            adSDK.showMore();
    }

    public void onShowAd(String adName) {
        // Only these two names do anything. Unlike onWatchToBuy, "showvideo" passes no completion
        // listener, so onsuccess is never reached from this path.
        if ("showvideo".equals(adName)) {
            if (adSDK != null)
                adSDK.showVideoForGift();
        } else if ("showBuyForGift".equals(adName)) {
            showBuyForGift(this);
        }
    }

    public int getAndroidVersion() {
        return 1;
    }

    public boolean isOnline() {
        // Returns false when there is no active network or the lookup throws, and true when
        // connected or still connecting.
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                if (ni.isConnectedOrConnecting())
                    result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    public void onWatchToBuy() {
        // This listener's completion callback is the only caller of onsuccess, so the index stored
        // by onBuy must already be set when the video finishes.
        if (adSDK != null)
            adSDK.showVideoForGift(new OnListenerForGift() {
                @Override
                public void onStartTask() {

                }

                @Override
                public void onErrorTask() {

                }

                @Override
                public void onCompleteTask() {
                    onsuccess();
                }
            });
    }

    public void onNoBuy() {
    }

    public void showBuyForGift(final Activity activity) {
        try {
            // The dialog is built and shown on the UI thread, so this method can be called from
            // any thread.
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    try {
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        // Not cancelable, so the dialog closes only through Yes or No.
                        alert.setCancelable(false);
                        alert.setTitle("Are You Watch Video To Buy Item Game ?");
                        alert.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {

                                        // Offline users go to onNoBuy, which does nothing, so no
                                        // video plays and no purchase is reported.
                                        if (isOnline()) {
                                            onWatchToBuy();
                                        } else {
                                            onNoBuy();
                                        }
                                    }
                                });
                        alert.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        onNoBuy();
                                    }
                                });
                        // show alert
                        alert.show();

                    } catch (Exception e) {
                        // A failure while building or showing the dialog also ends in onNoBuy.
                        onNoBuy();
                    }
                }
            });
        } catch (Exception e) {
            onNoBuy();
        }
    }

    @Override
    public void onGameMenuHome() {

    }

    @Override
    public void onBuy(String itemId) {
    }

    /**
     * Index of the item being bought. onBuy(int) sets it and onsuccess reads it once the reward
     * video completes; it defaults to 0.
     */
    int product;

    void onsuccess() {
        // Indexes 0 through 5 report "0" to UnityHandler.PurchaseSuccess, and anything else,
        // including negatives, reports "6"; e.g. product 3 sends "0", while 8 or -1 sends "6".
        if (product >= 0 && product <= 5) {
            UnityPlayer.UnitySendMessage("UnityHandler", "PurchaseSuccess",
                    "0");
        } else {
            UnityPlayer.UnitySendMessage("UnityHandler", "PurchaseSuccess",
                    "6");
        }
    }

    @Override
    public void onBuy(int product) {
        // Stored before the dialog is shown so that onsuccess later sees it; a second onBuy before
        // the video completes overwrites it.
        this.product = product;
        showBuyForGift(this);
    }

    @Override
    public void onShowVideo(int priority) {

    }

    @Override
    public void onShowVideo(String type) {

    }

    @Override
    public void onShowVideo() {

    }

    public void setAdFree(boolean isAdfree) {

    }
}
