package com.welretia.sdk.utils.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.welretia.sdk.TestGame;
import com.welretia.stubs.AdTacticsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsFillingTest {
    private AdTacticsServer server;

    @Before
    public void setUp() throws Exception {
        server = AdTacticsServer.start();
        AdsFilling.serverUrl = server.url();
        TestGame.start();
    }

    @After
    public void tearDown() {
        server.stop();
        AdsFilling.serverUrl = "https://www.ads-config.example";
    }

    @Test
    public void gameGetsServerTactics() throws Exception {
        pkg().versionName = "1.2.0";
        AdsFilling ads = fetch();
        awaitLog("bannerType=");
        assertArrayEquals(new int[]{2, 1, 1, 3, 1}, values(ads));
        assertEquals("action=ad_tactics&app_udid=10001&channel_id=vivo&review_version=1.2.0", server.requests().get(0));
    }

    @Test
    public void valuesStayWhenServerRefusesOrFails() throws Exception {
        check("Welretia_AppID", "10002", "广告策略开关");  // new_status 0
        check("Welretia_Channel", "5", "广告开关");        // unknown channel id -> "empty" -> status 0
        assertEquals("empty", server.requests().get(1).split("channel_id=")[1].split("&")[0]);
        check("Welretia_AppID", "", "message不为ok");     // malformed request
        AdsFilling.serverUrl = "http://127.0.0.1:1";
        check("Welretia_AppID", "10001", "访问服务器失败"); // unreachable
    }

    @Test
    public void channels999And21TakeNameFromMetaData() throws Exception {
        Bundle meta = new Bundle();
        meta.putString("WELRETIA_CHANNEL", "vivo");
        pkg().applicationInfo.metaData = meta;
        for (String channel : new String[]{"999", "21"}) {
            TestGame.setParam("Welretia_Channel", channel);
            AdsFilling ads = fetch();
            awaitLog("bannerType=");
            assertArrayEquals(new int[]{2, 1, 1, 3, 1}, values(ads));
            ShadowLog.clear();
        }
        assertEquals(2, server.requests().size());
    }

    private void check(String key, String value, String log) throws Exception {
        TestGame.setParam(key, value);
        AdsFilling ads = fetch();
        awaitLog(log);
        assertArrayEquals(new int[5], values(ads));
    }

    private static PackageInfo pkg() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
    }

    // 重置单例（url在原地格式化），再请求
    private static AdsFilling fetch() throws Exception {
        Field instance = AdsFilling.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AdsFilling ads = AdsFilling.getInstance();
        ads.getAdsFillingData();
        return ads;
    }

    private static void awaitLog(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkAdsFilling")) {
                if (item.msg.contains(text)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("no log: " + text);
    }

    private static int[] values(AdsFilling ads) {
        return new int[]{ads.getBannerType(), ads.getInterstitialType(), ads.getFrequencyType(),
                ads.getFrequencyNum(), ads.getFirstOpen()};
    }
}
