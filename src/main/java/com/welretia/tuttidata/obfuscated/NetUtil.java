package com.welretia.tuttidata.obfuscated;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Net utility, including methods for: request posting / signing ...
 */
public class NetUtil {
    private static final String CHARSET = "UTF-8";

    /**
     * Set by TuttiDataImpl.init and mixed into every signature. Before that it formats as "null".
     */
    public static String appSecret;

    public static String serverUrl = "https://api.analytics.example";

    /**
     * Writes dataJson as the POST body and returns the whole reply body. HttpURLConnection throws
     * IOException from getInputStream on an HTTP error status, so error replies reach the caller
     * as exceptions.
     */
    public static String post(String url, String dataJson) throws IOException {
        PrintWriter out = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("content-encoding", "utf8");
            conn.setRequestProperty("accept", "application/json");
            conn.setRequestProperty("Accept-Charset", CHARSET);
            conn.setRequestProperty("Accept-Language", "zh-CN");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (compatible; MSIE " +
                    "9.0; Windows NT 6.1; WOW64; Trident/5.0)");
            conn.setRequestProperty("Proxy-Connection", "Keep-Alive");
            System.out.println(conn.getRequestMethod());
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.connect();
            out = new PrintWriter(conn.getOutputStream());
            out.print(dataJson);
            out.flush();
            // Get response as string
            return readStream(conn.getInputStream());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Generating MD5 from original string
     *
     * @param str original string
     * @return MD5
     */
    public static String md5(String str) {
        String md5 = null;
        // Null, empty or whitespace-only input returns null instead of a digest, as does any
        // exception from the digest.
        if (null != str && 0 != str.trim().length()) {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
                md.reset();
                md.update(str.getBytes(CHARSET));
                byte[] temp = md.digest();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < temp.length; i++) {
                    // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the low
                    // two, e.g. byte 0x0A gives "10a" and then "0a". The result is 32 lowercase
                    // hex chars.
                    sb.append(Integer.toHexString((0x000000FF & temp[i]) | 0x100).substring(1, 3));
                }
                md5 = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

    /**
     * sign the key values with app info & post expiry time
     */
    public static String sign(ReportInfo reportInfo, String postExpiryTime) {
        // The signature covers these fields in exactly this order and spelling. Changing either
        // changes every signature.
        String str = String.format("appId=%s&channelId=%s&userId=%s&accountType=%s&postTime=%s&appSecret=%s",
                reportInfo.appInfo.appId,
                reportInfo.appInfo.channelId,
                reportInfo.userInfo.userId,
                reportInfo.userInfo.accountType,
                postExpiryTime,
                appSecret);
        String md5 = md5(str);
        if (md5 != null) {
            // Keeps the first 4 and last 4 hex chars, so the signature is 8 chars, e.g.
            // "0123...cdef" gives "0123cdef".
            return md5.substring(0, 4) + md5.substring(md5.length() - 4);
        } else {
            return null;
        }
    }

    /**
     * Reads until read returns 0 or less, decoding with the platform default charset. The stream
     * is closed even when reading fails.
     */
    public static String readStream(InputStream in) throws IOException {
        Reader reader = null;
        try {
            reader = new InputStreamReader(in);
            char[] buffer = new char[1024];
            int length;
            StringBuilder response = new StringBuilder();
            while ((length = reader.read(buffer)) > 0) {
                response.append(buffer, 0, length);
            }
            return response.toString();
        } finally {
            if (in != null) {
                in.close();
            }
            if (null != reader) {
                reader.close();
            }
        }
    }

    public static void logError(String tag, Throwable e) {
        Log.e("TuttiDataLog", tag, e);
    }
}
