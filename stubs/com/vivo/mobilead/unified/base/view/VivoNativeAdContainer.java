package com.vivo.mobilead.unified.base.view;

/*
 * Stand-in for Vivo's ad SDK: VivoNativeAdContainer (com.vivo.mobilead.unified.base.view.VivoNativeAdContainer),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VivoNativeAdContainer extends FrameLayout {

    public VivoNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
