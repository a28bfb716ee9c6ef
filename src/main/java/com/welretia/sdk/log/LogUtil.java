package com.welretia.sdk.log;

/**
 * 按模块和类型标记的SDK日志
 */
public class LogUtil {
    private final String tag;

    private LogUtil(String module, String kind) {
        this.tag = "WelretiaSDK_" + module + "_" + kind;
    }

    public static LogUtil of(String module, String kind) {
        return new LogUtil(module, kind);
    }

    public void parameter(String msg) {
        Log.d(tag, "[参数] " + msg);
    }

    public void progress(String msg) {
        Log.d(tag, "[进度] " + msg);
    }

    public void error(String msg) {
        Log.e(tag, "[错误] " + msg);
    }
}
