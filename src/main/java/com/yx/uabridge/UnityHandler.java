/*
 * Forwards Android events to the Unity object named by GAMEOBJECT_NAME as string messages:
 * lifecycle names go to METHOD_NAME and purchased product types go to PURCHASE.
 */
package com.yx.uabridge;

import com.unity3d.player.UnityPlayer;

public class UnityHandler {
    public static String GAMEOBJECT_NAME = "UnityHandler";
    public static String METHOD_NAME = "Handle";
    public static String PURCHASE = "PurchaseSuccess";
    private static UnityHandler sUnityHandler;
    private static final String sdktestma = "YOUR_SDK_TEST_CODE";

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static UnityHandler getInstance() {
        if (sUnityHandler == null) {
            sUnityHandler = new UnityHandler();
        }
        return sUnityHandler;
    }

    public void onPurchaseSuccess(int productType) {
        // UnitySendMessage takes only a string, so a product type of 3 is sent as "3".
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE, productType+"");
    }

    public enum Message {
        onCreate, onStart,
        onResume, onPause,
        onStop, onDestroy,
        onFullScreenClosed
    }

    public void sendMessage(Message message) {
        // The enum's toString gives the constant's name, so Message.onPause reaches Unity as
        // "onPause".
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, METHOD_NAME, message.toString());
    }

}
