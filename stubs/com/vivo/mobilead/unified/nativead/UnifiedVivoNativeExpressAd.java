package com.vivo.mobilead.unified.nativead;

/*
 * Stand-in for Vivo's ad SDK: UnifiedVivoNativeExpressAd (com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 * loadAd() hands a VivoNativeExpressView (shown when attached, tap = click).
 */

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.deliverLoad(listener::onAdFailed, () -> {
            VivoNativeExpressView adView = new VivoNativeExpressView(activity);
            adView.setOnClickListener(v -> listener.onAdClick(adView));
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow(adView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady(adView);
        });
    }
}
