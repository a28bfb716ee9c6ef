package com.welretia.sdk.log;

/**
 * SDK日志，交给android.util.Log输出
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
