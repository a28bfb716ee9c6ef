package com.welretia.sdk.utils.operation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.welretia.sdk.log.Log;

public class Utils {
    private static final String TAG = "SdkUtils";
    // 渠道999和21在游戏manifest的application下用此meta-data写渠道名
    private static final String CHANNEL_META_KEY = "WELRETIA_CHANNEL";

    /**
     * 获取应用的版本名
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 从manifest的meta-data中获取渠道名
     */
    public static String getChannelFromMeta(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getString(CHANNEL_META_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
        Log.e(TAG, "manifest中没有meta-data: " + CHANNEL_META_KEY);
        return null;
    }
}
