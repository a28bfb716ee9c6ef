package com.vivo.mobilead.nativead;

/*
 * Stand-in for Vivo's ad SDK: VivoNativeAd (com.vivo.mobilead.nativead.VivoNativeAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * The stand-in serves no self-rendered ads: loadAd() reports onNoAD.
 */

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;

public class VivoNativeAd {
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(3, "no self-rendered ad")));
    }
}
