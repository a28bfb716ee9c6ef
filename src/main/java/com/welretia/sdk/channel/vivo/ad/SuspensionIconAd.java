package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class SuspensionIconAd implements UnifiedVivoFloatIconAdListener {


    private Activity mContext;
    private String iconId;
    private AdParams adParams;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private static final String TAG = "WelretiaSDKIconAd";

    public SuspensionIconAd(Activity ctx, String iconId) {
        this.mContext = ctx;
        this.iconId = iconId;
    }

    public void loadAd() {
        Log.d(TAG, "iconAd---Load:" + iconId);
        adParams = new AdParams.Builder(iconId)
                .build();

        vivoFloatIconAd = new UnifiedVivoFloatIconAd(mContext, adParams, this);
        vivoFloatIconAd.loadAd();
    }

    public void showAd() {
        if (vivoFloatIconAd != null) {
            Log.d(TAG, "iconAd---show");
            vivoFloatIconAd.showAd(mContext);
        }
    }


    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        Log.d(TAG, "onAdFailed: " + adError.toString());
    }

    @Override
    public void onAdReady() {
        // 3秒后再展示，防止太突兀。
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAd();
            }
        }, 3000);
        Log.d(TAG, "onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }
}
