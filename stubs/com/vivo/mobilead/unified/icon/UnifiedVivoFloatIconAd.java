package com.vivo.mobilead.unified.icon;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoFloatIconAd (com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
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

    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.initialised) {
                listener.onAdShow();
            }
        });
    }
}
