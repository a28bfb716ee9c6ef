/*
 * Implements the application lifecycle hooks with empty bodies, so this ad channel does no work at
 * attach, create, configuration change or terminate.
 */
package com.welretia.sdk.channel.vivo.ad;

import android.content.Context;
import android.content.res.Configuration;

import com.welretia.sdk.IApplicationListener;

/**
 * App生命周期回调
 */

public class VivoAdApplication implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Context base) {
    }

    @Override
    public void onProxyCreate(){

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTerminate() {

    }
}
