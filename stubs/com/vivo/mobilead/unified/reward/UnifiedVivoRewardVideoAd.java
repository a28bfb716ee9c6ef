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
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, () -> {
            loaded = true;
            listener.onAdReady();
        });
    }

    /** A loaded video is watched to the end, then closed; an ad that failed to load shows nothing. */
    public void showAd(Activity activity) {
        VivoAdManager.deliverShow(() -> {
            if (!loaded) {
                return;
            }
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
