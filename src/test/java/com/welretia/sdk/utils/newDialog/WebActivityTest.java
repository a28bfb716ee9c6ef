package com.welretia.sdk.utils.newDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.welretia.sdk.TestGame;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTitleLoadsAddressAndBackFinishes() {
        Activity game = TestGame.start();
        WelretiaSDK.getInstance().extMethod();
        Activity web = Robolectric.buildActivity(WebActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("更多超棒游戏", ((TextView) find(web, "title_tv")).getText().toString());
        assertEquals("https://games.publisher.example/more.html", shadowOf((WebView) find(web, "web_view")).getLastLoadedUrl());
        find(web, "back_iv").performClick();
        assertTrue(web.isFinishing());
    }

    private static android.view.View find(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }
}
