package com.vivo.ad.nativead;

/*
 * Stand-in for Vivo's ad SDK: NativeResponse (com.vivo.ad.nativead.NativeResponse),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public interface NativeResponse {

    int getMaterialMode();

    String getTitle();

    Bitmap getAdLogo();

    String getAdMarkUrl();

    String getAdMarkText();

    String getAdTag();

    void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView);
}
