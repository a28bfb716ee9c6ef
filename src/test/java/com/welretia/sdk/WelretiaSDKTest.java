package com.welretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welretia.sdk.channel.vivo.ad.VivoAds;
import com.welretia.sdk.channel.vivo.ad.VivoExtraAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelretiaSDKTest {

    @Test
    public void startReadsParamsAndHandsApplicationLifecycleToListeners() {
        TestGame.start();
        assertEquals(3, WelretiaSDK.getInstance().getCurrChannel());
        assertEquals("10001", WelretiaSDK.getInstance().getAppID());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(
                "onProxyCreate -> com.welretia.sdk.channel.vivo.ad.VivoAdApplication")));
    }

    @Test
    public void pluginFactoryCreatesConfiguredPluginsOnly() {
        TestGame.start();
        assertTrue(PluginFactory.getInstance().initPlugin(7) instanceof VivoAds);
        assertTrue(PluginFactory.getInstance().initPlugin(8) instanceof VivoExtraAds);
        assertNull(PluginFactory.getInstance().initPlugin(99));
    }
}
