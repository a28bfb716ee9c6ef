package com.welretia.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application生命周期监听，由SDK参数中配置的类实现
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onTerminate();
}
