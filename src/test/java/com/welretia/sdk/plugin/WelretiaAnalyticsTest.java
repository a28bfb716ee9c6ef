package com.welretia.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welretia.sdk.TestGame;
import com.welretia.sdk.WelretiaSDK;
import com.welretia.stubs.AnalyticsServer;
import com.welretia.stubs.AnalyticsServer.Report;
import com.welretia.tuttidata.obfuscated.ApiRequester;
import com.welretia.tuttidata.obfuscated.NetUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class WelretiaAnalyticsTest {

    @Test
    public void gameInitsAndLogsInWhileInitRuns() throws Exception {
        AnalyticsServer server = AnalyticsServer.start();
        NetUtil.serverUrl = server.url();
        try {
            TestGame.start();
            WelretiaSDK sdk = WelretiaSDK.getInstance();
            WelretiaAnalytics analytics = WelretiaAnalytics.getInstance();
            analytics.pendingLogin = null;
            CountDownLatch gate = new CountDownLatch(1);
            ApiRequester.executor.submit(() -> { gate.await(); return null; });  // holds the match request
            analytics.setVersion("1.2.3");
            analytics.init(sdk.getApplication(), sdk.getAppID(), AnalyticsServer.APP_SECRET,
                    String.valueOf(sdk.getCurrChannel()));
            analytics.login("player1", "guest");
            assertNotNull(analytics.pendingLogin);
            gate.countDown();

            Report match = server.take("match", 5000);
            assertTrue(match.accepted());
            JSONObject app = match.json().getJSONObject("appInfo");
            assertEquals("10001", app.getString("appId"));
            assertEquals("1.2.3", app.getString("version"));
            Report login = server.take("login", 5000);
            assertTrue(login.toString(), login.accepted());
            JSONObject info = login.json().getJSONObject("relevantInfo");
            assertEquals("player1", info.getJSONObject("userInfo").getString("userId"));
            assertEquals("3", info.getJSONObject("appInfo").getString("channelId"));
            JSONObject device = info.getJSONObject("deviceInfo");
            assertEquals("Unknown", device.getString("simOperator"));
            assertEquals(36, device.getString("deviceId").length());
            assertEquals("player1", analytics.getUserId());
        } finally {
            server.stop();
        }
    }
}
