package com.vivo.mobilead.unified.interstitial;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoInterstitialAd (com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!VivoAdManager.initialised) {
                listener.onAdFailed(new VivoAdError(2, "ad sdk not initialised"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void loadVideoAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!VivoAdManager.initialised) {
                listener.onAdFailed(new VivoAdError(2, "ad sdk not initialised"));
            } else if (mediaListener != null) {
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.initialised) {
                listener.onAdShow();
            }
        });
    }
}
