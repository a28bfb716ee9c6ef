package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd implements UnifiedVivoBannerAdListener {

    private String posId;
    private UnifiedVivoBannerAd mVivoBanner;
    private Activity context;
    private static final String TAG = "WelretiaSDKAd";
    private View adView;
    private ViewGroup mContainer;
    private ADShowErrorListener adShowErrorListener;
    private FrameLayout.LayoutParams layoutParams;

    public void setAdShowErrorListener(ADShowErrorListener listener) {
        adShowErrorListener = listener;
    }

    public BannerAd(Activity ctx, String bannerId, boolean isTop) {
        context = ctx;
        posId = bannerId;
        mContainer = context.findViewById(android.R.id.content);
        if (isTop) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    public void show() {
        Log.d(TAG, "bannerId:" + posId);
        if (posId != null && posId.length() >= 1) {
            if (mVivoBanner != null) {
                Log.d(TAG, "banner--destroy");
                mVivoBanner.destroy();
                mContainer.removeView(adView);
            }
            AdParams.Builder builder = new AdParams.Builder(posId);
            builder.setRefreshIntervalSeconds(30);
            mVivoBanner = new UnifiedVivoBannerAd(context, builder.build(), this);
            mVivoBanner.loadAd();
        } else {
            adError();
        }
    }

    public void closeAD() {
        if (mVivoBanner != null) {
            Log.d(TAG, "banner--destroy");
            mVivoBanner.destroy();
        }

        if (adView != null && mContainer != null) {
            Log.d(TAG, "bannerview--remove");
            mContainer.removeView(adView);
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
        WelretiaAnalytics.getInstance().event("横幅-展示", VivoAdSDK.getInstance().eventMap);

    }


    @Override
    public void onAdFailed(VivoAdError adError) {
        Log.e(TAG, "error: " + adError.toString());
        adError();
    }

    @Override
    public void onAdReady(View adView) {
        this.adView = adView;
        Log.d(TAG, "onAdReady");
        if (this.adView != null) {
            mContainer.addView(this.adView, layoutParams);
        }
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        WelretiaAnalytics.getInstance().event("横幅-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClosed");
        adView = null;
    }

    private void adError() {
        if (adShowErrorListener != null) {
            adShowErrorListener.onAdShowError(ADType.BANNER);
        }
    }

}
