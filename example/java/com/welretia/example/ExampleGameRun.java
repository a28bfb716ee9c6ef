package com.welretia.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.welretia.sdk.utils.operation.AdsFilling;
import com.welretia.stubs.AdTacticsServer;
import com.welretia.stubs.AnalyticsServer;
import com.welretia.tuttidata.obfuscated.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * Runs the example game under Robolectric (the Android host here) with the stub servers started,
 * printing the SDK's log: mvn -B test -Dtest=ExampleGameRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {

    @Test
    public void run() throws Exception {
        // the Application started the SDK before this method: print its log so far, then the rest as it comes
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        ShadowLog.stream = System.out;
        AnalyticsServer analytics = AnalyticsServer.start();
        AdTacticsServer tactics = AdTacticsServer.start();
        NetUtil.serverUrl = analytics.url();
        AdsFilling.serverUrl = tactics.url();
        ShadowSettings.setCanDrawOverlays(true);
        try {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            analytics.take("login", 10000);
            idle(4);
            game.ads.bannerAd();
            idle(1);
            WelretiaAnalytics.getInstance().flushLogs();
            analytics.take("datalog", 10000);
            System.out.println("Analytics server received:");
            analytics.received().forEach(System.out::println);
            System.out.println("Ad tactics: banner=" + AdsFilling.getInstance().getBannerType()
                    + ", interstitial=" + AdsFilling.getInstance().getInterstitialType());
        } finally {
            analytics.stop();
            tactics.stop();
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
