package com.welretia.sdk;

/**
 * 额外广告插件接口
 */
public interface IExtraAds {

    void extraAdsOne();

    void extraDestroyAds(int type);

    void extraAdsTwo(float x, float y);

    void extraAdsThree();

    void extraAdsFour();

    void extraAdsFive();
}
