package com.vivo.mobilead.unified.base.view;

/*
 * Stand-in for Vivo's ad SDK: NativeVideoView (com.vivo.mobilead.unified.base.view.NativeVideoView),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The stand-in plays no video.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
