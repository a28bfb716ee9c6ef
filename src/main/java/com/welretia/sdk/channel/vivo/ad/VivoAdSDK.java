/*
 * Lazily created singleton that holds this channel's placement ids and ad objects.
 * initSDK(Activity, SDKParams) stores the activity and reads the ids, then initializes the vivo ad
 * manager unless a saved preference flag marks it as done. After a successful init, or when the
 * flag is set, the no-argument initSDK builds the ad objects on the main thread. ShowAds
 * dispatches by type to those objects. Banner and interstitial report show failures back through
 * onAdShowError, which falls back to a native template ad.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.SDKParams;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 1、初始化广告SDK
 * 2、实现广告展示、销毁等调用接口
 */

public class VivoAdSDK implements ADShowErrorListener {
    private static final String TAG = "WelretiaSDK";

    private static VivoAdSDK instance;

    /**
     * Passed to every analytics event from VideoAd. It is public and mutable, so entries added
     * elsewhere go out with each event.
     */
    public Map<String, String> eventMap;

    /**
     * Only parseSDKParams assigns it, always to false; BannerAd receives it at construction.
     */
    private boolean isTop;
    private Activity context;
    private BannerAd bannerAd;

    private String bannerId;
    private String interstitialId;
    private String videoId;
    /**
     * When non-empty, it replaces interstitialId as the interstitial placement.
     */
    private String interstitialVideoId;
    private String iconId;
    private String bannerNativeTemplateId;
    private String interNativeTemplateId;

    private InterstitialAd interstitialAd;
    private NativeExpressAd nativeExpressAd;
    private VideoAd videoAd;
    private SuspensionIconAd iconAd;
    private final static String version = "5.2.2.0";
    /**
     * Set by VivoAds.rewardedVideoAd just before a VIDEO request and handed to VideoAd.show.
     */
    public IAdsListener adsListener;

    private VivoAdSDK() {
        Log.d(TAG, "Vivo ADSDK Version: " + version);
        eventMap = new HashMap<String, String>();
        eventMap.put("广告渠道", "Vivo");
    }

    /**
     * Created on first call; every class here reaches the shared ids, ad objects and event map
     * through this instance.
     */
    public static VivoAdSDK getInstance() {
        if (instance == null) {
            instance = new VivoAdSDK();
        }
        return instance;
    }

    /**
     * SDK初始化
     *
     * @param context
     * @param params
     */
    public void initSDK(Activity context, SDKParams params) {
        Log.d(TAG, "initSDK");
        this.context = context;
        // Ids must be parsed first because the no-argument initSDK reads them inside its
        // main-thread task.
        parseSDKParams(params);
        initVivoSDK();
    }

    private void initVivoSDK() {
        // Read from app-private preferences; when the flag is true, manager init is skipped and
        // the ad objects are built at once.
        SharedPreferences sp = WelretiaSDK.getInstance().getApplication().getSharedPreferences("vivoSdkStatus", Context.MODE_PRIVATE);
        boolean isInit = sp.getBoolean("vivoSdkIsInit", false);

        if (!isInit) {
            // The media id comes from the global SDK params, not from the params argument of
            // initSDK.
            String mediaId = WelretiaSDK.getInstance().getSDKParams().getString("VIVO_MEDIA_ID");

            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(false)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }
                    })
                    .build();
            VivoAdManager.getInstance().init(WelretiaSDK.getInstance().getApplication(), config, new VInitCallback() {
                @Override
                public void suceess() {
                    Log.d("WelretiaSDKInit", "ad init suceess");

                    initSDK();
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    // On failure no ad objects are built, so later ShowAds calls fail their null
                    // checks and show nothing.
                    Log.e("WelretiaSDKInit", "ad init failed: " + vivoAdError.toString());
                }
            });
        } else {
            initSDK();
        }
    }

    /**
     * SDK初始化
     */
    public void initSDK() {
        // Uses the Activity stored by initSDK(Activity, SDKParams); if that has not run yet, the
        // ads are built with a null context.
        WelretiaSDK.getInstance().runOnMainThread(() -> {
            // Banner and interstitial are created whatever their ids are, so their null checks in
            // ShowAds only matter before init finishes.
            bannerAd = new BannerAd(context, bannerId, isTop);

            // 1: 插屏视频广告，0: 普通插屏广告
            if (interstitialVideoId != null && !interstitialVideoId.isEmpty()) {
                interstitialAd = new InterstitialAd(context, interstitialVideoId, 1);
            } else {
                interstitialAd = new InterstitialAd(context, interstitialId, 0);
            }
            nativeExpressAd = new NativeExpressAd(context);

            // Registering this object routes banner and interstitial show failures to
            // onAdShowError.
            bannerAd.setAdShowErrorListener(this);
            interstitialAd.setAdShowErrorListener(this);

            // Icon and video are created and preloaded only when their ids are non-empty, so ICON
            // or VIDEO requests without an id do nothing.
            if (iconId != null && !TextUtils.isEmpty(iconId)) {
                iconAd = new SuspensionIconAd(context, iconId);
                iconAd.loadAd();
            }

            if (!TextUtils.isEmpty(videoId)) {
                videoAd = new VideoAd(context, videoId);
                videoAd.load();
            }
        });
    }

    /**
     * 解析广告ID
     *
     * @param params
     */
    private void parseSDKParams(SDKParams params) {
        bannerId = params.getString("VIVO_BANNER_ID");
        interstitialId = params.getString("VIVO_INTERSTITIAL_ID");
        interstitialVideoId = params.getString("VIVO_INTERSTITIAL_VIDEO_ID");
        videoId = params.getString("VIVO_VIDEO_ID");
        iconId = params.getString("VIVO_ICON_ID");
        bannerNativeTemplateId = params.getString("VIVO_BANNER_NATIVE_TEMPLATE_ID");
        interNativeTemplateId = params.getString("VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID");

        isTop = false;
    }

    /**
     * 显示广告
     *
     * @param type
     */
    public void ShowAds(ADType type) {
        Log.d(TAG, "ShowAds");
        // Dispatch runs in a main-thread task; a type whose ad object is null is only logged.
        WelretiaSDK.getInstance().runOnMainThread(() -> {
            Log.d(TAG, "广告类型:" + type);
            switch (type) {
                case BANNER:
                    if (bannerAd != null) bannerAd.show();
                    break;
                case INTERSTITIAL:
                    // The interstitial loads and shows in one call each time, while video plays an
                    // ad preloaded in initSDK or after the last close.
                    if (interstitialAd != null) interstitialAd.loadWithShow();
                    break;
                case VIDEO:
                    // VideoAd keeps this listener for its reward callback.
                    if (videoAd != null) videoAd.show(adsListener);
                    break;
                case ICON:
                    if (iconAd != null) iconAd.showAd();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 模版广告加载失败的备选方案
     * @param type
     */
    @Override
    public void onAdShowError(ADType type) {
        Log.d(TAG, type+" 展示失败， 展示原生模版广告");
        // Only BANNER and INTERSTITIAL have a fallback, and both share one nativeExpressAd tagged
        // with the type; a missing template id just logs. This runs on the thread of the failing
        // ad's callback, not in a runOnMainThread task.
        switch (type) {
            case BANNER:
                if (bannerNativeTemplateId != null && bannerNativeTemplateId.length() > 0) {
                    nativeExpressAd.showAd(bannerNativeTemplateId, type);
                } else {
                    Log.d(TAG, "VIVO_BANNER_NATIVE_TEMPLATE_ID 为空，请检查");
                }
                break;
            case INTERSTITIAL:
                if (interNativeTemplateId != null && interNativeTemplateId.length() > 0) {
                    nativeExpressAd.showAd(interNativeTemplateId, type);
                } else {
                    Log.d(TAG, "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID 为空，请检查");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭广告
     *
     * @param adType
     */
    public void destroyAd(int adType) {
        Log.d(TAG, " destroyAd,adType:" + adType);
        // Codes: 0 closes the banner, 2 destroys the native template ad, and 1 or any other value
        // does nothing.
        switch (adType) {
            case 0:
                if (bannerAd != null) bannerAd.closeAD();
                break;
            case 1:
                break;
            case 2:
                if (nativeExpressAd != null) nativeExpressAd.destroyAd();
                break;
        }
    }

}
