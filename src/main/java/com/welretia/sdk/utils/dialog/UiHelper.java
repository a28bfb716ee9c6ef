package com.welretia.sdk.utils.dialog;

import android.content.Context;

import com.welretia.sdk.log.Log;
import com.welretia.sdk.utils.WelretiaHttpUtils;

import java.io.IOException;
import java.io.InputStream;

public class UiHelper {

    /**
     * 读取游戏assets中的文本文件，没有该文件时返回null
     */
    public static String getString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return WelretiaHttpUtils.readString(in);
        } catch (IOException e) {
            Log.d("UiHelper", "assets中没有" + fileName);
            return null;
        }
    }
}
