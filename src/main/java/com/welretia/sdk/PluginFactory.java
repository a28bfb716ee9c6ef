package com.welretia.sdk;

import android.app.Activity;

import com.welretia.sdk.log.LogUtil;

import java.util.Properties;

/**
 * 按游戏插件配置（assets中的welretia_plugins.properties：类型=类名）创建插件
 */
public class PluginFactory {
    private static PluginFactory instance;
    private final LogUtil logUtil = LogUtil.of("插件工厂", "插件");
    private Properties plugins;

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public Object initPlugin(int type) {
        if (plugins == null) {
            plugins = WelretiaSDK.loadAssetProperties(WelretiaSDK.getInstance().getApplication(), "welretia_plugins.properties");
        }
        String className = plugins.getProperty(String.valueOf(type));
        if (className == null) {
            logUtil.progress("插件类型" + type + "未配置");
            return null;
        }
        try {
            Object plugin = Class.forName(className).getConstructor(Activity.class).newInstance(WelretiaSDK.getInstance().getContext());
            logUtil.progress("创建插件" + type + ": " + className);
            return plugin;
        } catch (Exception e) {
            logUtil.error("创建插件" + type + "失败: " + className + " " + e);
            return null;
        }
    }
}
