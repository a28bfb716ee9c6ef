package com.welretia.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;

/**
 * Test helper: starts the SDK the way a game does (the Application is the manifest's
 * WelretiaApplication, which reads example/assets), from a plain game Activity.
 */
public final class TestGame {

    private TestGame() {
    }

    /** Starts WelretiaSDK from a new game Activity and returns that Activity. */
    public static Activity start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WelretiaSDK.getInstance().init(activity);
        return activity;
    }

    /** Overrides one SDK param for this test (the Application re-reads the file for the next test). */
    public static void setParam(String key, String value) {
        WelretiaSDK.getInstance().getSDKParams().props.setProperty(key, value);
    }

    /** Runs everything posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
