/*
 * Drives the app under Robolectric the way the game would, then prints a trace rather than
 * asserting anything. It starts from the launcher intent and follows each activity that the
 * previous one started, until one starts nothing. The last activity is then used as MainActivity
 * for a fixed series of game calls. Printed markers ("opens", "game:") interleave on stdout with
 * the log lines from the ad library and Unity, so the output reads as cause and effect.
 */
package com.evsalia.contedconte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the part of the Unity game's scripts, which can't be had here. It starts the
 * app from the launcher, makes a few of the game's calls and prints what the app did (the ad
 * library's and Unity's log lines, and the activities opened). Run by the README's start command;
 * its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void play() throws Exception {
        // Must be set before any activity is built, or the log lines written during start-up are
        // kept by ShadowLog but never printed.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Each pass builds the activity named by the intent and runs it through setup(), then
        // takes the intent that activity started. A null intent ends the loop and leaves the last
        // activity built in activity.
        while (intent != null) {
            System.out.println("opens " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The cast expects the chain to end at MainActivity; any other final activity throws
        // ClassCastException here.
        MainActivity game = (MainActivity) activity;

        System.out.println("game: onShowBanner, onGamePause x3");
        game.onShowBanner();
        for (int i = 0; i < 3; i++) {
            game.onGamePause();
        }
        System.out.println("game: onBuy(2), answers Yes");
        game.onBuy(2);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("game: onRate");
        game.onRate();
        // The intent taken here is the one onRate started, since the loop above already took the
        // start-up intents; its data string is the page it opens.
        System.out.println("opens " + shadowOf(game).getNextStartedActivity().getDataString());
    }
}
