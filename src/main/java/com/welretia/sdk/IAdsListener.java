package com.welretia.sdk;

/**
 * 激励广告回调
 */
public interface IAdsListener {

    void onAdsComplete();
}
