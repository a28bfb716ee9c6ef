package com.welretia.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.utils.newDialog.WebActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * SDK核心：读取游戏的SDK参数，分发Application生命周期，持有游戏Activity
 */
public class WelretiaSDK {
    private static final String PARAMS_FILE = "welretia_sdk_params.properties";
    private static WelretiaSDK instance;

    private final LogUtil logUtil = LogUtil.of("核心", "SDK");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IApplicationListener> applicationListeners = new ArrayList<>();
    private Application application;
    private Activity context;
    private SDKParams sdkParams;

    private WelretiaSDK() {
    }

    public static WelretiaSDK getInstance() {
        if (instance == null) {
            instance = new WelretiaSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
        sdkParams = new SDKParams(loadAssetProperties(base, PARAMS_FILE));
        logUtil.parameter("读取SDK参数: " + sdkParams.props);
        applicationListeners.clear();
        String listeners = sdkParams.getString("Welretia_Application_Listeners");
        if (listeners != null) {
            for (String name : listeners.split(",")) {
                try {
                    applicationListeners.add((IApplicationListener) Class.forName(name.trim()).newInstance());
                    logUtil.progress("创建Application监听: " + name.trim());
                } catch (Exception e) {
                    logUtil.error("创建Application监听失败: " + name + " " + e);
                }
            }
        }
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyAttachBaseContext(base);
        }
    }

    public void onAppCreate() {
        for (IApplicationListener listener : applicationListeners) {
            logUtil.progress("onProxyCreate -> " + listener.getClass().getName());
            listener.onProxyCreate();
        }
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    public void onTerminate() {
        for (IApplicationListener listener : applicationListeners) {
            listener.onTerminate();
        }
    }

    /**
     * 游戏第一个Activity启动SDK
     */
    public void init(Activity activity) {
        this.context = activity;
        logUtil.progress("SDK启动, 渠道: " + getCurrChannel() + ", AppID: " + getAppID());
    }

    public Application getApplication() {
        return application;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public int getCurrChannel() {
        return sdkParams.getInt("Welretia_Channel");
    }

    public String getAppID() {
        return sdkParams.getString("Welretia_AppID");
    }

    public LogUtil getLogUtil() {
        return logUtil;
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 更多超棒游戏：在WebActivity中打开SDK参数里的更多游戏页面
     */
    public void extMethod() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.WEB_TITLE, "更多超棒游戏");
        intent.putExtra(WebActivity.WEB_URL, sdkParams.getString("More_Games_Url"));
        context.startActivity(intent);
    }

    static Properties loadAssetProperties(Context context, String fileName) {
        Properties props = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            props.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            LogUtil.of("核心", "SDK").error("读取" + fileName + "失败: " + e);
        }
        return props;
    }
}
