package com.vivo.mobilead.unified.icon;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoFloatIconAdListener (com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {

    void onAdShow();

    void onAdFailed(VivoAdError adError);

    void onAdReady();

    void onAdClick();

    void onAdClose();
}
