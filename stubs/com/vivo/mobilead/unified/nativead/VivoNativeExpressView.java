package com.vivo.mobilead.unified.nativead;

/*
 * Stand-in for Vivo's ad SDK: VivoNativeExpressView (com.vivo.mobilead.unified.nativead.VivoNativeExpressView),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The template ad's view; the stand-in plays no video.
 */

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context) {
        super(context);
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
