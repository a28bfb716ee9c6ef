package com.vivo.mobilead.unified.reward;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoRewardVideoAd (com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, listener::onAdReady);
    }

    /** The video is watched to the end, then closed. */
    public void showAd(Activity activity) {
        VivoAdManager.deliverShow(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
