package com.welretia.example;

import android.app.Activity;
import android.os.Bundle;

import com.welretia.sdk.IAds;
import com.welretia.sdk.IExtraAds;
import com.welretia.sdk.PluginFactory;
import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.welretia.sdk.plugin.WelretiaExtraFloatBall;
import com.welretia.sdk.utils.operation.AdsFilling;

/**
 * The example game's first Activity: starts the SDK the way a game does.
 */
public class GameActivity extends Activity {
    static final String APP_SECRET = "welretia_secret_10001";

    IAds ads;
    IExtraAds extraAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelretiaSDK.getInstance().init(this);

        WelretiaAnalytics.getInstance().init(getApplication(), WelretiaSDK.getInstance().getAppID(), APP_SECRET,
                String.valueOf(WelretiaSDK.getInstance().getCurrChannel()));
        WelretiaAnalytics.getInstance().login("player_1", "guest");

        ads = (IAds) PluginFactory.getInstance().initPlugin(7);
        extraAds = (IExtraAds) PluginFactory.getInstance().initPlugin(8);
        WelretiaExtraFloatBall.getInstance().initExtraFloatBall(this);
        WelretiaExtraFloatBall.getInstance().showExtraFloatBall();

        AdsFilling.getInstance().getAdsFillingData();
    }
}
