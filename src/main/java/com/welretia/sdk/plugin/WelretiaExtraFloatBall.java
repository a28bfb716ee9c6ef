/*
 * Lazily creates one shared wrapper around the float ball plugin obtained from PluginFactory and
 * forwards init and show calls to it. Each forwarding method first retries init() when no plugin
 * is held, so it can be called without an earlier init(); if the plugin still cannot be loaded,
 * the call is skipped after the log line.
 */
package com.welretia.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IExtraApiFloatBall;
import com.welretia.sdk.PluginFactory;

public class WelretiaExtraFloatBall {

    private IExtraApiFloatBall iExtraApiFloatBall;

    private static WelretiaExtraFloatBall instance;

    private WelretiaExtraFloatBall() {

    }

    public static WelretiaExtraFloatBall getInstance() {
        if (instance == null) {
            instance = new WelretiaExtraFloatBall();
        }
        return instance;
    }

    public void init() {
        // The result may be null; the log records whether the plugin loaded, and a null field
        // makes each later forwarding call repeat this lookup.
        iExtraApiFloatBall = (IExtraApiFloatBall) PluginFactory.getInstance().initPlugin(14);
        if (iExtraApiFloatBall == null) {
            WelretiaSDK.getInstance().getLogUtil().progress("不加载ExtraFloatBall插件.");
        } else {
            WelretiaSDK.getInstance().getLogUtil().progress("加载ExtraFloatBall插件.");
        }
    }


    /**
     * 初始化自定义功能
     */
    public void initExtraFloatBall(Activity activity) {
        if (iExtraApiFloatBall == null) {
            Log.e("WelretiaSDK", "The ExtraFloatBall is null.Init ExtraFloatBall插件");
            init();
        }
        if (iExtraApiFloatBall != null) {
            iExtraApiFloatBall.InitExtraFloatBall(activity);
        }
    }

    /**
     * 展示自定义功能
     */
    public void showExtraFloatBall() {
        if (iExtraApiFloatBall == null) {
            Log.e("WelretiaSDK", "The ExtraFloatBall is null.Init ExtraFloatBall插件");
            init();
        }
        if (iExtraApiFloatBall != null) {
            iExtraApiFloatBall.ShowExtraFloatBall();
        }
    }

}
