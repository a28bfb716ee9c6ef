package com.vivo.mobilead.unified.banner;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoBannerAdListener (com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {

    void onAdShow();

    void onAdFailed(VivoAdError adError);

    void onAdReady(View adView);

    void onAdClick();

    void onAdClose();
}
