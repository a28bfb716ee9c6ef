/*
 * Fetches ad-strategy settings from a remote endpoint on a background thread and stores five
 * integers for other code to read through the getters. getAdsFillingData builds the query from the
 * app id, the channel name resolved by getChannelName and the app's version name, then sends an
 * HTTP GET through WelretiaHttpUtils on a new thread. The fields are overwritten only when the
 * response passes every nested check; otherwise the earlier values stay. Because the request is
 * asynchronous, a getter called right after getAdsFillingData can still return the old value,
 * which is 0 before any successful fetch. One shared instance comes from getInstance.
 */
package com.welretia.sdk.utils.operation;

import android.util.Log;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.constant.ChannelConstantEnum;
import com.welretia.sdk.utils.WelretiaHttpUtils;

import org.json.JSONObject;

public class AdsFilling {
    private static final String TAG = "SdkAdsFilling";
    /**
     * Created on the first getInstance call and reused after that; the private constructor leaves
     * no other way to get an instance.
     */
    private static AdsFilling instance = null;
    /**
     * Read only once, when an instance is created, because url below is an instance field
     * initializer; assigning serverUrl after the first getInstance call does not change the
     * request address.
     */
    public static String serverUrl = "https://www.ads-config.example";
    /**
     * String.format fills the three %s slots in order: app id, channel name, then version name.
     */
    private String url = serverUrl + "/cbc/API/get_game_ad_tactics.php?action=ad_tactics&app_udid=%s&channel_id=%s&review_version=%s";
    /**
     * Volatile because the fetch thread writes these fields while other threads read them through
     * the getters.
     */
    private volatile int bannerType = 0;
    private volatile int interstitialType = 0;
    private volatile int frequencyType = 0;
    private volatile int frequencyNum = 0;
    private volatile int firstOpen = 0;

    private AdsFilling() {
    }

    public static AdsFilling getInstance() {
        if (instance == null) {
            instance = new AdsFilling();
        }
        return instance;
    }

    public void getAdsFillingData() {
        String appId = WelretiaSDK.getInstance().getAppID();
        String channelName = getChannelName();
        // Stays null if reading the version name throws; String.format then writes the text null
        // into review_version.
        String version = null;
        try {
            version = Utils.getVersionName(WelretiaSDK.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String url = String.format(this.url, appId, channelName, version);
        Log.d(TAG, "Get AdsFilling Data,url=" + url);
        // Each call starts its own thread, so repeated calls send repeated requests, and each
        // request that succeeds overwrites all five fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String httpGetResults = WelretiaHttpUtils.httpGet(url);
                    Log.d(TAG, "httpGetResults=" + httpGetResults);
                    if (httpGetResults != null && !Utils.isEmpty(httpGetResults)) {
                        JSONObject httpGetJsonObject = new JSONObject(httpGetResults);
                        // The fields are written only when message is ok, status is 1 and
                        // data.new_status is 1. A missing key, or a data value that is not a JSON
                        // object, throws and is caught below.
                        if (httpGetJsonObject.getString("message").equals("ok")) {
                            if(httpGetJsonObject.getInt("status") == 1) {
                                if(httpGetJsonObject.get("data") != null) {
                                    JSONObject dataJsonObject = (JSONObject) httpGetJsonObject.get("data");
                                    if(dataJsonObject.getInt("new_status") == 1) {
                                        bannerType = dataJsonObject.getInt("banner_type");
                                        interstitialType = dataJsonObject.getInt("interstitial_type");
                                        frequencyType = dataJsonObject.getInt("high_frequency");
                                        frequencyNum = dataJsonObject.getInt("frequency");
                                        firstOpen = dataJsonObject.getInt("first_open");
                                        Log.d(TAG, "bannerType=" + bannerType + ",interstitialType=" + interstitialType + ",frequencyType=" + frequencyType + ",frequencyNum=" + frequencyNum + ",firstOpen=" + firstOpen);
                                    } else {
                                        Log.d(TAG, "new_status不为1,广告策略开关状态为关闭状态");
                                    }
                                } else {
                                    Log.e(TAG, "data为null,请求结果失败");
                                }
                            } else {
                                Log.d(TAG, "status不为1,广告开关状态为关闭状态");
                            }
                        } else {
                            Log.e(TAG, "message不为ok,请求结果失败");
                        }
                    } else {
                        Log.e(TAG, "访问服务器失败，请确认服务器能正常访问或访问链接没问题");
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public int getBannerType() {
        return bannerType;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public int getFrequencyNum() {
        return frequencyNum;
    }

    public int getFirstOpen() {
        return firstOpen;
    }

    private String getChannelName() {
        int currChannel = WelretiaSDK.getInstance().getCurrChannel();
        String channelName;

        // Channels 999 and 21 take the channel name from the manifest meta-data
        if (currChannel == 999 || currChannel == 21) {
            channelName = Utils.getChannelFromMeta(WelretiaSDK.getInstance().getContext());
        } else {
            // Default used when no enum entry has an id equal to currChannel; for example, an id
            // with no matching entry returns the EMPTY entry's analytic key.
            channelName = ChannelConstantEnum.EMPTY.getData().getAnalyticKey();
            for (ChannelConstantEnum channel : ChannelConstantEnum.values()) {
                // Takes the first match in declaration order, and break stops the loop there if
                // ids repeat.
                if (channel.getData().getChannelId() == currChannel) {
                    channelName = channel.getData().getAnalyticKey();
                    break;
                }
            }
        }
        Log.d(TAG, "获取渠道名为：" + channelName);
        return channelName;
    }
}
