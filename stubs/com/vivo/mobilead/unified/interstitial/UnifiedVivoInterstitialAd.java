package com.vivo.mobilead.unified.interstitial;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoInterstitialAd (com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, listener::onAdReady);
    }

    public void loadVideoAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, () -> {
            listener.onAdReady();
            if (mediaListener != null) {
                mediaListener.onVideoCached();
            }
        });
    }

    public void showAd() {
        show();
    }

    public void showVideoAd(Activity activity) {
        show();
    }

    private void show() {
        VivoAdManager.deliverShow(listener::onAdShow);
    }
}
