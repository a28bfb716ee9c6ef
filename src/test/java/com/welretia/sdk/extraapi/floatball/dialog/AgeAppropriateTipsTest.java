package com.welretia.sdk.extraapi.floatball.dialog;

import static org.junit.Assert.*;
import static com.welretia.sdk.utils.dialog.UserAgreementTest.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welretia.sdk.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgeAppropriateTipsTest {

    @Test
    public void showsPageWithConfirmOnly() {
        String url = "https://www.publisher.example/age_tips.html";
        new AgeAppropriateTips(TestGame.start()).privacyStatement(url, "适龄提示");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("适龄提示", ((TextView) view(dialog, "statement_title_tv")).getText().toString());
        assertEquals(url, shadowOf((WebView) view(dialog, "statement_web_view")).getLastLoadedUrl());
        assertEquals(View.GONE, view(dialog, "statement_negative_tv").getVisibility());
        TextView ok = (TextView) view(dialog, "statement_positive_tv");
        assertEquals("确认", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nullAddressShowsNothing() {
        new AgeAppropriateTips(TestGame.start()).privacyStatement(null, "隐私政策");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("url为null，不展示", ShadowLog.getLogsForTag("Welretia_AgeAppropriateTips").get(0).msg);
    }
}
