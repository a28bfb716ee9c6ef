package com.welretia.tuttidata.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.welretia.sdk.TestGame;
import com.welretia.sdk.WelretiaSDK;
import com.welretia.stubs.AnalyticsServer;
import com.welretia.stubs.AnalyticsServer.Report;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TuttiDataImplTest {
    private static final Map<String, String> PARAMS = Collections.singletonMap("level", "3");
    private AnalyticsServer server;
    private TuttiDataImpl tutti;

    @Before
    public void setUp() {
        server = AnalyticsServer.start();
        NetUtil.serverUrl = server.url();
        TestGame.start();
        tutti = new TuttiDataImpl();
    }

    @After
    public void tearDown() {
        server.stop();
        NetUtil.appSecret = AnalyticsServer.APP_SECRET;  // static: leave no wrong secret to other tests
    }

    private Report init(String secret) throws Exception {
        WelretiaSDK sdk = WelretiaSDK.getInstance();
        tutti.init(sdk.getApplication(), sdk.getAppID(), secret, String.valueOf(sdk.getCurrChannel()));
        Report match = server.take("match", 5000);
        for (int i = 0; tutti.initializing && i < 250; i++) {
            Thread.sleep(20);
        }
        return match;
    }

    private void login() throws Exception {
        assertTrue(init(AnalyticsServer.APP_SECRET).accepted());
        tutti.login("u1", "guest");
        assertTrue(server.take("login", 5000).accepted());
    }

    private JSONObject next(String route) throws Exception {
        Report report = server.take(route, 5000);
        assertTrue(report.toString(), report.accepted());
        return report.json();
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("TuttiDataLog").stream().anyMatch(l -> l.msg.equals(msg));
    }

    private static void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void wrongSecretIsRefusedAndLaterCallsToo() throws Exception {
        assertEquals("sign mismatch", init("not_the_secret").message);
        assertFalse(tutti.initialized);
        tutti.login("u1", "guest");
        assertTrue(logged("Not initialized! Can't invoke method -> login"));
        assertEquals(1, server.received().size());
    }

    @Test
    public void callsBeforeLoginAreRefused() throws Exception {
        assertTrue(init(AnalyticsServer.APP_SECRET).accepted());
        tutti.event("e", PARAMS);
        tutti.pay("o1", "gem", "CNY", 6);
        tutti.exit();
        assertNull(tutti.getUserId());
        assertTrue(logged("Please invoke login method first! Can't invoke method -> event"));
        assertTrue(logged("Please invoke login method first! Can't invoke method -> pay"));
        assertTrue(logged("Please invoke login method first! Can't invoke method -> exit"));
        assertEquals(1, server.received().size());
    }

    @Test
    public void eventIsQueuedWithIdCutTo60() throws Exception {
        login();
        tutti.event("e123456789" + "0123456789".repeat(5) + "TOO_LONG", PARAMS);
        EventInfo queued = tutti.paymentReport.eventInfoList.get(0);
        assertEquals("e123456789" + "0123456789".repeat(5), queued.eventId);
        assertNull(server.take("datalog", 300));
    }

    @Test
    public void payPostsOrderAndEventsInDatalogAndEmptiesQueues() throws Exception {
        login();
        tutti.event("level_up", PARAMS);
        tutti.pay("order1", "gem100", "CNY", 6.0);
        JSONObject datalog = next("datalog");
        JSONObject order = datalog.getJSONArray("paymentInfoList").getJSONObject(0);
        assertEquals("order1", order.getString("orderId"));
        assertEquals("6.0", order.getString("amount"));
        assertEquals("3", datalog.getJSONArray("eventInfoList").getJSONObject(0).getJSONObject("params").getString("level"));
        assertTrue(tutti.paymentReport.paymentInfoList.isEmpty() && tutti.paymentReport.eventInfoList.isEmpty());
    }

    @Test
    public void quotesAndNewlinesInEventsKeepDatalogJson() throws Exception {
        login();
        tutti.event("say \"hi\"", Collections.singletonMap("line", "a\\b\nc"));
        tutti.flushLogs();
        JSONObject event = next("datalog").getJSONArray("eventInfoList").getJSONObject(0);
        assertEquals("say \"hi\"", event.getString("eventId"));
        assertEquals("a\\b\nc", event.getJSONObject("params").getString("line"));
    }

    @Test
    public void networkLocationIsReportedWhenGpsHasNone() throws Exception {
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(30.5);
        network.setLongitude(120.25);
        Context app = WelretiaSDK.getInstance().getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
        login();
        assertEquals("30.5,120.25", tutti.deviceInfo.location);
    }

    @Test
    public void adsArePosted() throws Exception {
        login();
        tutti.ads("MainActivity", "banner_1", "show", 1);
        JSONObject ad = next("ads").getJSONArray("adEventInfoList").getJSONObject(0);
        assertEquals("banner_1", ad.getString("adPosId"));
        assertEquals("show", ad.getString("adEventType"));
    }

    @Test
    public void pauseFlushesAndStopsTimerResumeRestartsIt() throws Exception {
        login();
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        tutti.event("before_pause", PARAMS);
        game.pause();
        assertEquals("before_pause", next("datalog").getJSONArray("eventInfoList").getJSONObject(0).getString("eventId"));
        assertFalse(tutti.sessionTimer.started);
        game.resume();
        assertTrue(tutti.sessionTimer.started);
    }

    @Test
    public void exitReportsPlayedSecondsAndRefusesUntilNextLogin() throws Exception {
        login();
        tutti.sessionTimer.lastTimestamp -= 30000;  // 30 s played
        tutti.exit();
        assertEquals(30, next("session").getInt("duration"));
        tutti.event("after_exit", PARAMS);
        assertTrue(logged("Please invoke login method first! Can't invoke method -> event"));
        tutti.login("u1", "guest");
        tutti.event("after_login", PARAMS);
        assertEquals(1, tutti.paymentReport.eventInfoList.size());
    }

    @Test
    public void heartbeatFlushesDatalogEvery120Seconds() throws Exception {
        login();
        play(119);
        assertNull(server.take("datalog", 300));
        play(1);
        next("datalog");
        play(120);
        next("datalog");
    }
}
