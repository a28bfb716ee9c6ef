package com.vivo.mobilead.unified.interstitial;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoInterstitialAdListener (com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {

    void onAdReady();

    void onAdFailed(VivoAdError adError);

    void onAdShow();

    void onAdClose();

    void onAdClick();
}
