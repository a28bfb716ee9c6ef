package com.welretia.sdk.utils.newDialog;

import static org.junit.Assert.*;
import static com.welretia.sdk.utils.dialog.UserAgreementTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welretia.sdk.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    private final StringBuilder calls = new StringBuilder();

    private void show(android.content.Context context) {
        AgreementDialog d = new AgreementDialog(context);
        d.setAgreeDialogLister(new AgreementDialog.AgreeDialogLister() {
            public void agree() { calls.append("agree "); }
            public void unAgree() { calls.append("unAgree "); }
        });
        d.show();
    }

    @Test
    public void linksOpenPagesAndAgreeStoresConsent() {
        Activity game = TestGame.start();
        show(game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = (TextView) view(dialog, "content_tv");
        Spanned text = (Spanned) content.getText();
        String[][] links = {{"用户协议", "user_agreement"}, {"隐私政策", "privacy_policy"}};
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + links[i][0] + "》", text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(content);
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(links[i][0], intent.getStringExtra(WebActivity.WEB_TITLE));
            assertEquals("https://www.publisher.example/" + links[i][1] + ".html", intent.getStringExtra(WebActivity.WEB_URL));
        }
        view(dialog, "un_agree_tv").performClick();
        view(dialog, "agree_tv").performClick();
        assertTrue(game.getSharedPreferences("privateStatement", 0).getBoolean("protocl", false));

        show(game);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("unAgree agree agree ", calls.toString());
    }

    @Test
    public void missingFilesAgreeAtOnce() {
        show(withoutGameFiles(TestGame.start()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("agree ", calls.toString());
    }
}
