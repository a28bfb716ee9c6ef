package com.welretia.sdk.utils;

import com.welretia.sdk.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WelretiaHttpUtils {
    private static final String TAG = "WelretiaHttpUtils";

    /**
     * GET请求，返回响应内容，请求失败返回null
     */
    public static String httpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "请求失败,code=" + code + ",url=" + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return readString(in);
            }
        } catch (Exception e) {
            Log.e(TAG, "请求失败:" + e + ",url=" + url);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 把输入流读成UTF-8文本
     */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }
}
