package com.welretia.sdk;

/**
 * 广告插件接口
 */
public interface IAds {

    void bannerAd();

    void interstitialAd();

    void rewardedVideoAd(IAdsListener listener);
}
