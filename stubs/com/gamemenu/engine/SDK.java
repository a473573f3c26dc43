// Stand-in for the game-menu SDK (not served): it keeps the activity as its menu's callback.
package com.gamemenu.engine;

import android.app.Activity;

public class SDK {
    private static AbsSDK callback;

    public static void init(Activity activity) {
        callback = (AbsSDK) activity;
    }
}
