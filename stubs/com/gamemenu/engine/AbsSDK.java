// Stand-in for the game-menu SDK's callback (not served): what its menu asks of the app.
package com.gamemenu.engine;

public interface AbsSDK {
    void onRate();

    void onShare();

    void onShowMore();

    void onGameMenuHome();

    void onBuy(String itemId);

    void onBuy(int product);

    void onShowVideo(int priority);

    void onShowVideo(String type);

    void onShowVideo();
}
