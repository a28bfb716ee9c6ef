package com.welretia.tuttidata.api;

import android.app.Application;

import java.util.Map;

/**
 * TuttiData统计SDK的对外接口
 */
public interface TuttiDataAPI {

    void init(Application application, String appId, String appSecret, String channelId);

    void login(String userId, String accountType);

    void login(String userId, String accountType, int sex, int age);

    void ads(String activityName, String adId, String action, int value);

    void event(String eventId, Map<String, String> param);

    void pay(String orderId, String productId, String currencyType, double totalFee);

    void onPause();

    void onResume();

    void exit();

    String getUserId();

    void setVersion(String version);
}
