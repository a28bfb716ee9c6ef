/*
 * Wraps one reward-video ad unit. load() builds a reward-video object for the placement id, with
 * this instance as the load and reward callback and an inner listener for playback events, then
 * starts loading. show() records the caller's listener and plays the cached ad, or starts a new
 * load when no ad object exists. A failed load clears the ad object so the next show() reloads,
 * and closing an ad posts a fresh load, so one ad is normally kept ready. Reward verification logs
 * an analytics event and tells the recorded listener the ad completed.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * 实现视频广告加载和展示的具体逻辑
 */

public class VideoAd implements UnifiedVivoRewardVideoAdListener {
    private static final String TAG = "WelretiaSDKAd";
    /**
     * Null before the first load and after a load failure; show() uses null to choose between
     * reloading and playing.
     */
    private UnifiedVivoRewardVideoAd mVivoVideoAd;
    private Activity context;
    private String posId;
    /**
     * Listener from the latest show() call; onRewardVerify notifies only this one, and it stays
     * set for later ads until replaced.
     */
    private IAdsListener adsListener;

    public VideoAd(Activity context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public void load(){
        Log.d(TAG, "videoId:"+posId);
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Each load creates a new ad object that replaces the previous one, so callbacks from the
        // new object reach this instance.
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(context, builder.build(), this);
        mVivoVideoAd.setMediaListener(mediaListener);
        mVivoVideoAd.loadAd();
    }

    /**
     * 展示视频广告
     */
    public void show(IAdsListener adsListener) {
        Log.d(TAG, "VideoAdShow");
        // Stored before the null check so the listener is in place whether the ad plays now or is
        // reloaded first.
        this.adsListener = adsListener;
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(context);
        } else {
            Log.e(TAG, "本地没有广告");
            // 加载失败后在下次展示时重新加载
            load();
        }

    }


    @Override
    public void onAdReady() {
        Log.d(TAG, "激励广告缓存成功");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(TAG, "激励视频缓存失败："+vivoAdError.toString());
        // Clearing the reference routes the next show() into a reload instead of calling showAd on
        // the failed object.
        mVivoVideoAd = null;
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "激励视频点击");
        // Uses the shared event map of the VivoAdSDK singleton, which carries the channel entry
        // added in its constructor.
        WelretiaAnalytics.getInstance().event("激励-点击", VivoAdSDK.getInstance().eventMap);
    }

    @Override
    public void onAdShow() {
        WelretiaAnalytics.getInstance().event("激励-展示", VivoAdSDK.getInstance().eventMap);
        Log.d(TAG, "激励视频展示");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "激励视频播放被用户中断");

        // The reload goes through runOnMainThread, the same path VivoAdSDK uses to create its ad
        // objects.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //自动加载下一条广告
                load();
            }
        });
    }

    @Override
    public void onRewardVerify() {
        Log.d(TAG, "奖励发放完成");

        WelretiaAnalytics.getInstance().event("激励-完整播放", VivoAdSDK.getInstance().eventMap);

        // Skipped when show() was given null.
        if (adsListener != null) {
            adsListener.onAdsComplete();
        }
    }

    /**
     * Playback callbacks only log; they change no state and do not notify the listener.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "激励视频开始播放");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "激励视频播放暂停");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "激励视频播放错误"+vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "激励视频播放完成");

        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "激励视频缓存成功");

        }
    };
}
