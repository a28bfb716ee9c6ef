package com.welretia.sdk.channel.vivo.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

class NativeAd implements NativeAdListener {
    private static final String TAG = "WelretiaSDKNativeAd";

    private VivoNativeAd vivoNativeAd;
    private final Activity activity;
    private View adView;
    private final FrameLayout.LayoutParams layoutParams;
    private final ViewGroup mContainer;
    private NativeVideoView videoView;

    public NativeAd(Activity act) {
        this.activity = act;
        mContainer = activity.findViewById(android.R.id.content);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void showAd(String id, ADType type) {
        if (type == ADType.BANNER) {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        // 创建需要请求的广告参数
        NativeAdParams.Builder builder = new NativeAdParams.Builder(id);
        // 设置广告请求数量为1
        builder.setAdCount(1);
        vivoNativeAd = new VivoNativeAd(activity, builder.build(), this);
        vivoNativeAd.loadAd();
    }


    @Override
    public void onADLoaded(List<NativeResponse> list) {
        Log.d(TAG, "onADLoaded.......广告加载成功");
        if (list != null && list.size() > 0 && list.get(0) != null) {
            NativeResponse nativeResponse = list.get(0);
            if (adView != null && adView.getParent() != null) {
                mContainer.removeView(adView);
            }
            // 获取广告物料素材类型，只展示视频素材（4）
            int materialMode = nativeResponse.getMaterialMode();
            if (materialMode == 4) {
                showVideo(nativeResponse);
            }

        } else {
            Log.d(TAG, "onADLoaded.......广告展示失败 List<NativeResponse> = " + list);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "onNoAD.......广告加载失败 AdError = " + adError.toString());
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        Log.d(TAG, "onClick.......广告点击");
    }

    @Override
    public void onAdShow(NativeResponse nativeResponse) {
        Log.d(TAG, "onAdShow.......广告展示");
    }

    private void showVideo(NativeResponse nativeResponse) {
        if (nativeResponse == null) {
            Log.e(TAG, "nativeResponse 为空");
            return;
        }
        @SuppressLint("InflateParams") View videoAdView = LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("layout_stream_video", "layout", activity.getPackageName()), null);
        adView = videoAdView;
        ImageView closeView = videoAdView.findViewById(activity.getResources().getIdentifier("native_ad_clear", "id", activity.getPackageName()));
        NativeVideoView nativeVideoView = videoAdView.findViewById(activity.getResources().getIdentifier("nvv_video", "id", activity.getPackageName()));
        Button mBtnDownload = videoAdView.findViewById(activity.getResources().getIdentifier("btn_install", "id", activity.getPackageName()));
        TextView mTvTitle = videoAdView.findViewById(activity.getResources().getIdentifier("tv_title", "id", activity.getPackageName()));
        closeView.setOnClickListener(v -> {
            if (adView.getParent() != null) {
                mContainer.removeView(adView);

            }
        });
        this.videoView = nativeVideoView;
        mTvTitle.setText(nativeResponse.getTitle());
        renderAdLogoAndTag(nativeResponse);
        mContainer.addView(videoAdView, layoutParams);
        nativeResponse.registerView((VivoNativeAdContainer) videoAdView, mBtnDownload, nativeVideoView);
        videoView.start();
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.d(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.d(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.e(TAG, "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.d(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                // 视频文件缓存成功
                Log.d(TAG, "onVideoCached");
            }
        });
    }

    /**
     * 显示广告角标：优先logo图片，其次角标图片地址，最后文字。
     */
    private void renderAdLogoAndTag(NativeResponse nativeResponse) {
        ImageView ivLogo = adView.findViewById(activity.getResources().getIdentifier("iv_ad_mark_logo", "id", activity.getPackageName()));
        TextView tvTag = adView.findViewById(activity.getResources().getIdentifier("tv_ad_mark_text", "id", activity.getPackageName()));
        if (null != nativeResponse.getAdLogo()) {
            ivLogo.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
            ivLogo.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
            ivLogo.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
            Glide.with(activity).load(nativeResponse.getAdMarkUrl()).into(ivLogo);
        } else {

            String tagString;
            // 没有图片时的保底文字角标
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                tagString = nativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                tagString = nativeResponse.getAdTag();
            } else {
                tagString = "广告";
            }
            tvTag.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            tvTag.setText(tagString);
        }
    }
}
