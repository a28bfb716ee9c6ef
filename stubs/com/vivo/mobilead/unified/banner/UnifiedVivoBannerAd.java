package com.vivo.mobilead.unified.banner;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoBannerAd (com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * loadAd() hands a plain labelled view (shown when attached, tap = click); destroy() ends the banner.
 */

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (!VivoAdManager.initialised) {
                listener.onAdFailed(new VivoAdError(2, "ad sdk not initialised"));
                return;
            }
            TextView adView = new TextView(activity);
            adView.setText("Vivo 横幅广告");
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(0xFF263238);
            adView.setPadding(24, 12, 24, 12);
            adView.setOnClickListener(v -> listener.onAdClick());
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady(adView);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
