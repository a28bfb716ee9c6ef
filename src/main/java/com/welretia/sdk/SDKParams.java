package com.welretia.sdk;

import java.util.Properties;

/**
 * 游戏的SDK参数，来自游戏assets中的配置文件
 */
public class SDKParams {
    final Properties props;

    public SDKParams(Properties props) {
        this.props = props;
    }

    public String getString(String key) {
        return props.getProperty(key);
    }

    public int getInt(String key) {
        String value = getString(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
