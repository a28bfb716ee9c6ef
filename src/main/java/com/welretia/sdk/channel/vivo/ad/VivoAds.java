/*
 * Handles the host's standard ad calls. Constructing it starts channel initialization on the main
 * thread with the global SDK params. The banner, interstitial and rewarded calls forward an ADType
 * to VivoAdSDK.ShowAds.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAds;
import com.welretia.sdk.IAdsListener;

/**
 * 调用广告API，实现广告展示
 *
 */

public class VivoAds implements IAds {

    public VivoAds(Activity context) {
        WelretiaSDK.getInstance().runOnMainThread(() -> VivoAdSDK.getInstance().initSDK(context, WelretiaSDK.getInstance().getSDKParams()));
    }

    @Override
    public void bannerAd() {
        Log.i("Welretia", "banner广告调用");
        VivoAdSDK.getInstance().ShowAds(ADType.BANNER);
    }

    @Override
    public void interstitialAd() {
        Log.i("Welretia", "插屏广告调用");
        VivoAdSDK.getInstance().ShowAds(ADType.INTERSTITIAL);
    }

    @Override
    public void rewardedVideoAd(IAdsListener listener) {
        Log.i("Welretia", "激励广告调用");
        // Stored on the singleton before ShowAds so the VIDEO branch passes it to VideoAd; each
        // call replaces the previous listener.
        VivoAdSDK.getInstance().adsListener = listener;
        VivoAdSDK.getInstance().ShowAds(ADType.VIDEO);
    }

}
