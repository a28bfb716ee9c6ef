package com.welretia.tuttidata.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welretia.tuttidata.api.TuttiDataAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * initializing is true from init until the match reply arrives. initialized is true only after a
 * reply with code 0. loggedIn is true from doLogin until exit.
 */
public class TuttiDataImpl implements TuttiDataAPI {

    public PaymentReport paymentReport;

    public String gameVersion;

    public UserInfo loginInfo;

    public AppInfo appInfo;

    public DeviceInfo deviceInfo;

    public ApiRequester apiRequester;

    public DeviceInfoCollector deviceInfoCollector;

    public SessionTimer sessionTimer;

    public boolean initialized = false;

    public boolean loggedIn = false;

    public boolean initializing = false;

    public Runnable pendingLogin = null;

    @Override
    public void init(final Application application, String appId, String appSecret, String channelId) {
        initializing = true;
        // Must be set before any signature is computed below.
        NetUtil.appSecret = appSecret;
        apiRequester = new ApiRequester();
        String packageName = application.getPackageName();
        // A version given through setVersion before init wins. Otherwise the package versionName
        // is used, or "0.0.0" if the package lookup fails.
        if (gameVersion == null) {
            gameVersion = acquireGameVersion(application);
        }
        appInfo = new AppInfo(appId, channelId, packageName, "Android", gameVersion);

        // Session timing is driven on the main looper, not on the request thread.
        sessionTimer = new SessionTimer(new Handler(Looper.getMainLooper()), this);

        AppInfoReport appInfoReport = new AppInfoReport(currentTimestamp(), "v1.1.2", appInfo);
        appInfoReport.postTime = apiRequester.expiryTime();
        // The match request is signed without user info
        String matchSign = NetUtil.md5(String.format("appId=%s&channelId=%s&postTime=%s&appSecret=%s",
                appInfoReport.appInfo.appId, appInfoReport.appInfo.channelId, appInfoReport.postTime,
                NetUtil.appSecret));
        apiRequester.post(NetUtil.serverUrl + "/sdk/v1/match/"
                        + (matchSign != null ? matchSign.substring(0, 4) + matchSign.substring(matchSign.length() - 4) : null),
                new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        Log.e("TuttiDataLog", "[v1.1.2b202008071205] TuttiData SDK " +
                                "initialization failed...\nErrorMessage: " + error);
                        onInitResult(TuttiDataImpl.this, false);
                    }

                    @Override
                    public void onResponse(TuttiResponse response) {
                        // Only code 0 counts as success. Device info is collected and lifecycle
                        // callbacks are registered only then, on the executor thread.
                        if (response.code == 0) {
                            deviceInfoCollector = new DeviceInfoCollector(application);
                            deviceInfo = deviceInfoCollector.collect();
                            Log.d("TuttiDataImplementation", JsonBuilder.begin("deviceInfo").append(deviceInfo.toString()).toString());
                            registerLifecycle(application);
                            Log.i("TuttiDataLog", "TuttiData SDK initialization succeed...\n" +
                                    "SDK Version: v1.1.2b202008071205\n" +
                                    "APP Info: " + appInfo.toString() + "\n");
                            onInitResult(TuttiDataImpl.this, true);
                        } else {
                            Log.e("TuttiDataLog", JsonBuilder.begin("[v1.1.2b202008071205]" +
                                    " TuttiData SDK initialization failed...\n" +
                                    "Response:  ").append(response.toString()).toString());
                            onInitResult(TuttiDataImpl.this, false);
                        }
                    }
                },
                appInfoReport);
    }

    /**
     * Runs on the executor thread. initialized is set before the pending login runs, so doLogin's
     * check sees the outcome of this init.
     */
    public static void onInitResult(TuttiDataImpl impl, boolean success) {
        impl.initializing = false;
        impl.initialized = success;
        if (impl.pendingLogin != null) {
            impl.pendingLogin.run();
        }
    }

    private String acquireGameVersion(Application application) {
        String versionName;
        try {
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            NetUtil.logError("acquireGameVersion, nameNotFound", e);
            versionName = "0.0.0";
        }
        return versionName;
    }

    /**
     * Every activity resume and pause maps to onResume and onPause. Both do nothing until login
     * has completed.
     */
    public final void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] " +
                        "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] onActivityStarted");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] onActivityResumed");
                onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] onActivityResumed");
                onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] " +
                        "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("TuttiDataLog", "[Application.ActivityLifecycleCallbacks] onActivityDestroyed");
            }
        });
    }

    @Override
    public void login(String userId, String accountType) {
        // Defaults are sex 3 and age 0, passed through unchanged.
        login(userId, accountType, 3, 0);
    }

    @Override
    public void login(String userId, String accountType, int sex, int age) {
        // While init is in flight only the latest login is kept. Earlier calls are overwritten.
        if (initializing) {
            pendingLogin = new LoginTask(this, userId, accountType, sex, age);
        } else {
            doLogin(userId, accountType, sex, age);
        }
    }

    /**
     * Order matters here. Events buffered under the previous batch are flushed with that batch's
     * ReportInfo before the new login report is sent. A fresh batch for this user replaces it only
     * afterwards.
     */
    public final void doLogin(String userId, String accountType, int sex, int age) {
        if (!checkInitialized("login")) {
            return;
        }

        loginInfo = new UserInfo(userId, accountType, sex, age);
        Log.d("TuttiDataLog", JsonBuilder.begin("login with ")
                .append(loginInfo).toString());

        sessionTimer.start();

        if (paymentReport != null) {
            this.flushLogs();
        }

        BasicReport loginReport = new BasicReport(currentTimestamp(), new ReportInfo(loginInfo, appInfo, deviceInfo));
        loginReport.postTime = apiRequester.expiryTime();
        apiRequester.post(NetUtil.serverUrl + "/sdk/v1/login/"
                        + NetUtil.sign(loginReport.relevantInfo, loginReport.postTime),
                new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        Log.e("TuttiDataLog", "callback...\nloginRequest " + error);
                    }

                    @Override
                    public void onResponse(TuttiResponse response) {
                        Log.d("TuttiDataLog", JsonBuilder.begin("callback...\nloginRequest ")
                                .append(response.toString()).toString());
                    }
                },
                loginReport);

        paymentReport = new PaymentReport(
                new ArrayList<OrderInfo>(),
                new ArrayList<EventInfo>(),
                new ReportInfo(loginInfo, appInfo, deviceInfo));

        loggedIn = true;
    }

    @Override
    public void ads(String activityName, String adId, String action, int value) {
        if (!checkLoggedIn("event")) {
            return;
        }

        AdEventInfo adEventInfo = new AdEventInfo(adId, activityName, action, value);
        AdEventReport adEventReport = new AdEventReport(
                currentTimestamp(),
                Collections.singletonList(adEventInfo),
                new ReportInfo(loginInfo, appInfo, deviceInfo));

        adEventReport.postTime = apiRequester.expiryTime();
        apiRequester.post(NetUtil.serverUrl + "/sdk/v1/ads/"
                        + NetUtil.sign(adEventReport.relevantInfo, adEventReport.postTime),
                new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        Log.e("TuttiDataLog", "callback...\nadsRequest " + error);
                    }

                    @Override
                    public void onResponse(TuttiResponse response) {
                        Log.d("TuttiDataLog", JsonBuilder.begin("callback...\nadsRequest ")
                                .append(response.toString()).toString());
                    }
                },
                adEventReport);
    }

    @Override
    public void event(String eventId, Map<String, String> param) {
        if (!checkLoggedIn("event")) {
            return;
        }

        // eventId must not be null. It is cut to its first 60 chars.
        if (eventId.length() > 60) {
            eventId = eventId.substring(0, 60);
            Log.d("TuttiDataLog", "eventId too long, shorten to " + eventId);
        }
        EventInfo eventInfo = new EventInfo(eventId, param);
        // Events are only buffered here. They go out with the next flushLogs, triggered by pay,
        // pause, exit or another login.
        paymentReport.eventInfoList.add(eventInfo);
        Log.d("TuttiDataLog", "event with " + eventInfo);
    }

    @Override
    public void pay(String orderId, String productId, String currencyType, double totalFee) {
        if (!checkLoggedIn("pay")) {
            return;
        }

        OrderInfo orderInfo = new OrderInfo(orderId, productId, currencyType, Double.toString(totalFee));
        paymentReport.paymentInfoList.add(orderInfo);
        // A payment is sent at once, together with any events buffered so far.
        this.flushLogs();
        Log.d("TuttiDataLog", "pay with " + orderInfo);
    }

    @Override
    public void onPause() {
        if (!checkLoggedIn("onPause")) {
            return;
        }

        Log.d("TuttiDataLog", "onPause");
        sessionTimer.pause();
        this.flushLogs();
    }

    @Override
    public void onResume() {
        if (!checkLoggedIn("onResume")) {
            return;
        }

        Log.d("TuttiDataLog", "onResume");
        sessionTimer.start();
    }

    @Override
    public void exit() {
        if (!checkLoggedIn("exit")) {
            return;
        }

        // loggedIn is cleared first, so lifecycle calls from here on do nothing. The timer is
        // paused before its total is read.
        loggedIn = false;
        sessionTimer.pause();
        this.flushLogs();

        SessionReport sessionReport = new SessionReport(currentTimestamp(), "v1.1.2",
                (int) (sessionTimer.totalDuration / 1000),
                new ReportInfo(loginInfo, appInfo, deviceInfo));
        sessionReport.postTime = apiRequester.expiryTime();
        apiRequester.post(NetUtil.serverUrl + "/sdk/v1/session/"
                        + NetUtil.sign(sessionReport.relevantInfo, sessionReport.postTime),
                new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        Log.e("TuttiDataLog", "callback...\nsessionRequest " + error);
                    }

                    @Override
                    public void onResponse(TuttiResponse response) {
                        Log.d("TuttiDataLog", JsonBuilder.begin("callback...\nsessionRequest ")
                                .append(response.toString()).toString());
                    }
                },
                sessionReport);
    }

    @Override
    public String getUserId() {
        // Returns null before init succeeds or before any login.
        return checkInitialized("getUserId") && loginInfo != null ? loginInfo.userId : null;
    }

    @Override
    public void setVersion(String version) {
        gameVersion = version;
    }

    public final boolean checkInitialized(String invokeAction) {
        if (!initialized) {
            Log.e("TuttiDataLog", "Not initialized! Can't invoke method -> " + invokeAction);
            return false;
        }
        return true;
    }

    public final boolean checkLoggedIn(String invokeAction) {
        if (!loggedIn) {
            Log.e("TuttiDataLog", "Please invoke login method first! Can't invoke method -> " + invokeAction);
            return false;
        }
        return true;
    }

    public static String currentTimestamp() {
        // Seconds since the epoch, truncated. Unlike expiryTime, no offset is added.
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    public void flushLogs() {
        // Requires a prior doLogin, since paymentReport is null until then. The same report object
        // is reused, with both times overwritten on each flush.
        paymentReport.createTime = currentTimestamp();
        paymentReport.postTime = apiRequester.expiryTime();
        apiRequester.post(NetUtil.serverUrl + "/sdk/v1/datalog/"
                        + NetUtil.sign(paymentReport.relevantInfo, paymentReport.postTime),
                new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        Log.e("TuttiDataLog", "callback...\ndatalogRequest " + error);
                    }

                    @Override
                    public void onResponse(TuttiResponse response) {
                        Log.d("TuttiDataLog", JsonBuilder.begin("callback...\ndatalogRequest ")
                                .append(response.toString()).toString());
                    }
                },
                paymentReport);
        // Safe to clear right away, because post() serialized the report on this thread before
        // queuing it.
        paymentReport.paymentInfoList.clear();
        paymentReport.eventInfoList.clear();
    }
}
