package com.vivo.mobilead.unified.icon;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoFloatIconAd (com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity activity) {
        VivoAdManager.deliverShow(listener::onAdShow);
    }
}
