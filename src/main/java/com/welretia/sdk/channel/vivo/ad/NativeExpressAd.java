package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressAd implements UnifiedVivoNativeExpressAdListener {

    private final Activity mContext;
    private VivoNativeExpressView nativeExpressView;
    private final FrameLayout.LayoutParams layoutParams;
    private static final String TAG = "WelretiaSDKNativeAd";
    private final ViewGroup mContainer;
    private ADType mType;

    public NativeExpressAd(Activity context) {
        mContext = context;
        mContainer = context.findViewById(android.R.id.content);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void showAd(String id, ADType type) {
        mType = type;
        if (type == ADType.BANNER) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        AdParams adParams = new AdParams.Builder(id)
                .setVideoPolicy(1)
                .setNativeExpressWidth(360) // 单位dp
                .setNativeExpressHegiht(280)
                .build();

        UnifiedVivoNativeExpressAd nativeExpressAd = new UnifiedVivoNativeExpressAd(mContext, adParams, this);
        if (nativeExpressView != null && nativeExpressView.getParent() != null) {
            mContainer.removeView(nativeExpressView);
        }

        nativeExpressAd.loadAd();

    }

    public void destroyAd() {
        Log.i(TAG, "destroyNativeExpressAd");
        if (nativeExpressView != null && nativeExpressView.getParent() != null) {
            mContainer.removeView(nativeExpressView);
        }
    }

    private final MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode()+"  "+vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };

    @Override
    public void onAdReady(VivoNativeExpressView nativeExpressView) {
        Log.i(TAG, "加载成功................");
        if (nativeExpressView != null) {
            this.nativeExpressView = nativeExpressView;
            this.nativeExpressView.setMediaListener(mediaListener);
            if (this.nativeExpressView.getParent() != null) {
                mContainer.removeView(this.nativeExpressView);
            }
            mContainer.addView(this.nativeExpressView, layoutParams);
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.i(TAG, "onAdFailed......错误码" + vivoAdError.getCode() + ".广告加载失败："
                + vivoAdError.getMsg());
    }

    @Override
    public void onAdClick(VivoNativeExpressView nativeExpressView) {
        Log.i(TAG, "onAdClick.........广告被点击");
        WelretiaAnalytics.getInstance().event(mType == ADType.BANNER ? "横幅-点击" : "插屏-点击", VivoAdSDK.getInstance().eventMap);

    }

    @Override
    public void onAdShow(VivoNativeExpressView nativeExpressView) {
        Log.i(TAG, "onAdShow...........广告曝光");
        WelretiaAnalytics.getInstance().event(mType == ADType.BANNER ? "横幅-展示" : "插屏-展示", VivoAdSDK.getInstance().eventMap);

    }

    @Override
    public void onAdClose(VivoNativeExpressView nativeExpressView) {
        Log.i(TAG, "onAdClose..........广告被关闭");
        if (this.nativeExpressView.getParent() != null) {
            mContainer.removeView(this.nativeExpressView);
        }
    }
}
