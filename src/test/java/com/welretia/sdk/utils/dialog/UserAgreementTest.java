package com.welretia.sdk.utils.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welretia.sdk.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementTest {

    private final StringBuilder calls = new StringBuilder();
    private final ProtocalDialogCallback callback = new ProtocalDialogCallback() {
        public void okCallback() { calls.append("ok "); }
        public void cancelCallback() { calls.append("cancel "); }
    };

    // the game's Context, with no game files in its assets
    public static Context withoutGameFiles(Context game) {
        return new ContextWrapper(game) {
            @Override
            public AssetManager getAssets() { return Resources.getSystem().getAssets(); }
        };
    }

    public static View view(Dialog dialog, String id) {
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", "com.welretia.sdk"));
    }

    @Test
    public void agreeStoresConsentThenNoDialogUnlessButton() {
        Activity game = TestGame.start();
        new UserAgreement(game).userAgreementStatement(false, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议", ((TextView) view(dialog, "statement_title_tv")).getText().toString());
        assertEquals("https://www.publisher.example/user_agreement.html",
                shadowOf((WebView) view(dialog, "statement_web_view")).getLastLoadedUrl());
        view(dialog, "statement_positive_tv").performClick();
        assertEquals("ok ", calls.toString());
        assertFalse(dialog.isShowing());
        assertTrue(game.getSharedPreferences("privateStatement", 0).getBoolean("protocl", false));

        new UserAgreement(game).userAgreementStatement(false, callback);
        assertEquals("ok ok ", calls.toString());
        assertSame(dialog, ShadowDialog.getLatestDialog());

        new UserAgreement(game).userAgreementStatement(true, callback);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        view(again, "statement_negative_tv").performClick();
        assertEquals("ok ok cancel ", calls.toString());
    }

    @Test
    public void noAgreementFileShowsTestNoticeOnlyForButton() {
        Context game = withoutGameFiles(TestGame.start());
        new UserAgreement(game).userAgreementStatement(false, callback);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new UserAgreement(game).userAgreementStatement(true, callback);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("ok ok ", calls.toString());
    }
}
