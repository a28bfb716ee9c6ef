/*
 * Handles extra ad calls for this channel. extraAdsOne shows the floating icon ad and
 * extraDestroyAds forwards its type code to VivoAdSDK.destroyAd, while the constructor and
 * remaining hooks do nothing.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.IExtraAds;

/**
 * 调用广告API，实现广告展示（Extra广告）
 *
 */

public class VivoExtraAds implements IExtraAds {

    public VivoExtraAds(Activity context) {
    }

    @Override
    public void extraAdsOne() {
        Log.i("Welretia", "icon广告调用");
        // Shows nothing unless VIVO_ICON_ID was non-empty at init.
        VivoAdSDK.getInstance().ShowAds(ADType.ICON);
    }

    /**
     * 关闭广告
     * 0: Banner
     * 2： NativeTemplate
     * @param type 广告类型
     */
    @Override
    public void extraDestroyAds(int type) {
        Log.i("Welretia", "关闭广告调用");
        // Codes other than 0 and 2, including 1, have no effect in destroyAd.
        VivoAdSDK.getInstance().destroyAd(type);
    }

    @Override
    public void extraAdsTwo(float x, float y) {

    }

    @Override
    public void extraAdsThree() {

    }

    @Override
    public void extraAdsFour() {

    }

    @Override
    public void extraAdsFive() {

    }
}
