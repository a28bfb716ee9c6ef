package com.vivo.mobilead.unified.nativead;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoNativeExpressAdListener (com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {

    void onAdReady(VivoNativeExpressView nativeExpressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick(VivoNativeExpressView nativeExpressView);

    void onAdShow(VivoNativeExpressView nativeExpressView);

    void onAdClose(VivoNativeExpressView nativeExpressView);
}
