package com.welretia.sdk.plugin;

import com.welretia.tuttidata.obfuscated.TuttiDataImpl;

/**
 * SDK的统计实例：TuttiData
 */
public class WelretiaAnalytics extends TuttiDataImpl {
    private static WelretiaAnalytics instance;

    private WelretiaAnalytics() {
    }

    public static WelretiaAnalytics getInstance() {
        if (instance == null) {
            instance = new WelretiaAnalytics();
        }
        return instance;
    }
}
