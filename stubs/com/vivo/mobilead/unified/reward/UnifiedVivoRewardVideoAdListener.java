package com.vivo.mobilead.unified.reward;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoRewardVideoAdListener (com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {

    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onRewardVerify();
}
