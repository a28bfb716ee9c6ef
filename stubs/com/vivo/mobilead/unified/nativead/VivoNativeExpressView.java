package com.vivo.mobilead.unified.nativead;

/*
 * Stand-in for Vivo's ad SDK: VivoNativeExpressView (com.vivo.mobilead.unified.nativead.VivoNativeExpressView),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The template ad's view: a plain labelled box; the stand-in plays no video.
 */

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Vivo 模板广告");
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 24, 24, 24);
        addView(label);
        setBackgroundColor(0xFF4A148C);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
