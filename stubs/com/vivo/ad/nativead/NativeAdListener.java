package com.vivo.ad.nativead;

/*
 * Stand-in for Vivo's ad SDK: NativeAdListener (com.vivo.ad.nativead.NativeAdListener),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {

    void onADLoaded(List<NativeResponse> list);

    void onNoAD(AdError adError);

    void onClick(NativeResponse nativeResponse);

    void onAdShow(NativeResponse nativeResponse);
}
