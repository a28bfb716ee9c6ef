package com.welretia.sdk.channel.vivo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.welretia.sdk.IAds;
import com.welretia.sdk.IExtraAds;
import com.welretia.sdk.PluginFactory;
import com.welretia.sdk.TestGame;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.welretia.stubs.AnalyticsServer;
import com.welretia.tuttidata.obfuscated.EventInfo;
import com.welretia.tuttidata.obfuscated.NetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsTest {
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        reset(VivoAdSDK.class);
        activity = TestGame.start();
        content = activity.findViewById(android.R.id.content);
    }

    private static void reset(Class<?> singleton) throws Exception {
        Field f = singleton.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Creates VivoAds the way the game does and delivers the ad SDK's init. */
    private static IAds ads() {
        IAds ads = (IAds) PluginFactory.getInstance().initPlugin(7);
        TestGame.idle();
        return ads;
    }

    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    private int gravity(int child) {
        return ((FrameLayout.LayoutParams) content.getChildAt(child).getLayoutParams()).gravity;
    }

    @Test
    public void initInitsAdSdkAndLoadsIconAndVideoAhead() {
        ads();
        assertEquals(1, logs("WelretiaSDKInit", "ad init suceess"));
        assertEquals(1, logs("WelretiaSDKAd", "激励广告缓存成功"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, logs("WelretiaSDKIconAd", "onAdShow"));
    }

    @Test
    public void bannerIsAddedAtBottomOfContent() {
        ads().bannerAd();
        TestGame.idle();
        assertEquals(1, content.getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(0));
        content.getChildAt(0).performClick();
        assertEquals(1, logs("WelretiaSDKAd", "onAdShow"));
        assertEquals(1, logs("WelretiaSDKAd", "onAdClick"));
    }

    @Test
    public void videoInterstitialIsShownOnceCached() {
        TestGame.setParam("VIVO_INTERSTITIAL_VIDEO_ID", "vivo_interstitial_video_1");
        ads().interstitialAd();
        TestGame.idle();
        assertEquals(1, logs("WelretiaSDK", "插屏广告缓存成功"));
        assertEquals(1, logs("WelretiaSDK", "onAdShow"));
    }

    @Test
    public void rewardedVideoCompletesListenerAndLoadsNext() {
        int[] completed = {0};
        ads().rewardedVideoAd(() -> completed[0]++);
        TestGame.idle();
        assertEquals(1, completed[0]);
        assertEquals(2, logs("WelretiaSDKAd", "激励广告缓存成功"));
    }

    @Test
    public void failedVideoLoadIsRetriedOnNextShow() {
        int[] completed = {0};
        // 上次运行记下已初始化, 这次广告SDK不可用: 预加载的激励视频失败
        activity.getSharedPreferences("vivoSdkStatus", 0).edit().putBoolean("vivoSdkIsInit", true).commit();
        VivoAdManager.initialised = false;
        IAds ads = ads();
        assertEquals(1, logs("WelretiaSDKAd", "激励视频缓存失败"));
        VivoAdManager.initialised = true;
        ads.rewardedVideoAd(() -> completed[0]++);
        TestGame.idle();
        assertEquals(0, completed[0]);
        assertEquals(1, logs("WelretiaSDKAd", "激励广告缓存成功"));
        ads.rewardedVideoAd(() -> completed[0]++);
        TestGame.idle();
        assertEquals(1, completed[0]);
    }

    @Test
    public void extraAdsOneShowsFloatIcon() {
        ads();
        ((IExtraAds) PluginFactory.getInstance().initPlugin(8)).extraAdsOne();
        TestGame.idle();
        assertEquals(1, logs("WelretiaSDKIconAd", "onAdShow"));
    }

    @Test
    public void extraDestroyAdsRemovesBannerThenTemplate() {
        TestGame.setParam("VIVO_INTERSTITIAL_ID", "");
        IAds ads = ads();
        IExtraAds extra = (IExtraAds) PluginFactory.getInstance().initPlugin(8);
        ads.bannerAd();
        ads.interstitialAd();
        TestGame.idle();
        assertEquals(2, content.getChildCount());
        extra.extraDestroyAds(0);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof VivoNativeExpressView);
        extra.extraDestroyAds(2);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void emptyAdIdFallsBackToTemplate() {
        TestGame.setParam("VIVO_BANNER_ID", "");
        TestGame.setParam("VIVO_INTERSTITIAL_ID", "");
        IAds ads = ads();
        ads.bannerAd();
        TestGame.idle();
        assertTrue(content.getChildAt(0) instanceof VivoNativeExpressView);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(0));
        // 模版广告只有一个位置: 插屏的模版广告替换横幅的, 居中
        ads.interstitialAd();
        TestGame.idle();
        assertEquals(1, content.getChildCount());
        assertEquals(Gravity.CENTER, gravity(0));
    }

    @Test
    public void emptyTemplateIdOnlyLogs() {
        for (String key : new String[]{"VIVO_BANNER_ID", "VIVO_BANNER_NATIVE_TEMPLATE_ID",
                "VIVO_INTERSTITIAL_ID", "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID"}) {
            TestGame.setParam(key, "");
        }
        IAds ads = ads();
        ads.bannerAd();
        ads.interstitialAd();
        TestGame.idle();
        assertEquals(0, content.getChildCount());
        assertEquals(1, logs("WelretiaSDK", "VIVO_BANNER_NATIVE_TEMPLATE_ID 为空"));
        assertEquals(1, logs("WelretiaSDK", "VIVO_INTERSTITIAL_NATIVE_TEMPLATE_ID 为空"));
    }

    @Test
    public void initFailedSoAdLoadsFail() {
        TestGame.setParam("VIVO_MEDIA_ID", "");
        ads();
        assertEquals(1, logs("WelretiaSDKInit", "ad init failed"));
        ((IExtraAds) PluginFactory.getInstance().initPlugin(8)).extraDestroyAds(2);
        // 上次运行记下已初始化: 不再初始化就创建广告, 每次加载都失败, 备选的模版广告也失败
        activity.getSharedPreferences("vivoSdkStatus", 0).edit().putBoolean("vivoSdkIsInit", true).commit();
        ads().bannerAd();
        TestGame.idle();
        assertEquals(0, content.getChildCount());
        assertEquals(1, logs("WelretiaSDKAd", "error: "));
        assertEquals(1, logs("WelretiaSDKNativeAd", "onAdFailed"));
        assertEquals(1, logs("WelretiaSDKAd", "激励视频缓存失败"));
    }

    @Test
    public void adEventsReachAnalyticsAfterLogin() throws Exception {
        AnalyticsServer server = AnalyticsServer.start();
        String url = NetUtil.serverUrl;
        try {
            NetUtil.serverUrl = server.url();
            reset(WelretiaAnalytics.class);
            WelretiaAnalytics analytics = WelretiaAnalytics.getInstance();
            analytics.init(activity.getApplication(), "10001", AnalyticsServer.APP_SECRET, "3");
            analytics.login("player1", "guest");
            assertTrue(server.take("login", 5000).accepted());
            IAds ads = ads();
            ads.bannerAd();
            ads.interstitialAd();
            TestGame.idle();
            content.getChildAt(0).performClick();
            List<String> ids = new ArrayList<>();
            for (EventInfo e : analytics.paymentReport.eventInfoList) {
                ids.add(e.eventId + e.params.get("广告渠道"));
            }
            assertEquals(Arrays.asList("横幅-展示Vivo", "插屏-展示Vivo", "横幅-点击Vivo"), ids);
            analytics.flushLogs();
            AnalyticsServer.Report datalog = server.take("datalog", 5000);
            assertTrue(datalog.accepted());
            assertEquals(3, datalog.json().getJSONArray("eventInfoList").length());
        } finally {
            server.stop();
            NetUtil.serverUrl = url;
            reset(WelretiaAnalytics.class);
        }
    }
}
