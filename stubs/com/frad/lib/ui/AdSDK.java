// Stand-in for the ad library (an ad service: not rebuilt): each call writes one log line in place
// of an ad, and a video for a gift plays nothing: it starts and completes at once.
package com.frad.lib.ui;

import android.app.Activity;
import android.util.Log;

import com.frad.lib.AdStickGravity;

public class AdSDK {
    private static final String TAG = "AdSDK";

    public AdSDK(Activity activity, ConfigAds configAds) {
    }

    public void onStart() { Log.i(TAG, "onStart"); }
    public void onResume() { Log.i(TAG, "onResume"); }
    public void onPause() { Log.i(TAG, "onPause"); }
    public void onStop() { Log.i(TAG, "onStop"); }
    public void onDestroy() { Log.i(TAG, "onDestroy"); }
    public void loadAd(int delay) { Log.i(TAG, "loadAd " + delay); }
    public void showExitAd() { Log.i(TAG, "showExitAd"); }
    public void showAdGameOver() { Log.i(TAG, "showAdGameOver"); }
    public void showFeatureAd() { Log.i(TAG, "showFeatureAd"); }
    public void showInteristitial() { Log.i(TAG, "showInteristitial"); }
    public void showBanner() { Log.i(TAG, "showBanner"); }
    public void hideBanner() { Log.i(TAG, "hideBanner"); }
    public void showStick(AdStickGravity gravity) { Log.i(TAG, "showStick " + gravity); }
    public void hideStick() { Log.i(TAG, "hideStick"); }
    public void showMore() { Log.i(TAG, "showMore"); }
    public void showVideoForGift() { Log.i(TAG, "showVideoForGift"); }

    public void showVideoForGift(OnListenerForGift listener) {
        Log.i(TAG, "showVideoForGift");
        listener.onStartTask();
        listener.onCompleteTask();
    }
}
