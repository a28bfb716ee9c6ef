package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAd implements UnifiedVivoInterstitialAdListener {

    private String posId;
    private Activity context;
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;
    private static final String TAG = "WelretiaSDK";
    private int mType = 0;
    private ADShowErrorListener adShowErrorListener;

    public InterstitialAd(Activity ctx, String spaceId, int type) {
        context = ctx;
        posId = spaceId;
        mType = type;
    }

    public void setAdShowErrorListener(ADShowErrorListener listener) {
        adShowErrorListener = listener;
    }


    public void loadWithShow() {
        Log.d(TAG, "interstitialId:" + posId);
        if (posId != null && posId.length() >= 1) {
            AdParams adParams = new AdParams.Builder(posId).setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "WelreTia")).build();
            mVivoInterstitialAd = new UnifiedVivoInterstitialAd(context, adParams, this);
            mVivoInterstitialAd.setMediaListener(mediaListener);

            if (mType == 0) {
                mVivoInterstitialAd.loadAd();
            } else if (mType == 1) {
                mVivoInterstitialAd.loadVideoAd();
            }

        } else {
          adError();
        }
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            // 视频缓存成功后展示广告
            Log.d(TAG, "插屏广告缓存成功");
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showVideoAd(context);
            }
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            // 视频广告播放失败
            Log.e(TAG, "插屏广告播放失败" + vivoAdError.toString());
            adError();
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "插屏广告播放暂停");
        }

        @Override
        public void onVideoStart() {
            // 视频广告开始播放
            Log.d(TAG, "插屏广告开始播放");
        }

        @Override
        public void onVideoCompletion() {
            // 视频广告播放完成
            Log.d(TAG, "插屏广告播放完成");
        }
    };

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // 插屏视频广告在缓存成功后展示
        if (mVivoInterstitialAd != null && mType == 0) {
            mVivoInterstitialAd.showAd();
        }
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        Log.e(TAG, "error: " + adError.toString());
        adError();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
        WelretiaAnalytics.getInstance().event("插屏-展示", VivoAdSDK.getInstance().eventMap);

    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClosed");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
        WelretiaAnalytics.getInstance().event("插屏-点击", VivoAdSDK.getInstance().eventMap);
    }

    private void adError() {
        if (adShowErrorListener != null) {
            adShowErrorListener.onAdShowError(ADType.INTERSTITIAL);
        }
    }
}
