// Stand-in for the ad library's listener of a rewarded video (an ad service: not rebuilt).
package com.frad.lib.ui;

public interface OnListenerForGift {
    void onStartTask();

    void onErrorTask();

    void onCompleteTask();
}
