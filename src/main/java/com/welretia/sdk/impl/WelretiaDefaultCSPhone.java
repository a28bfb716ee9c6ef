package com.welretia.sdk.impl;

import android.app.AlertDialog;

import com.welretia.sdk.WelretiaSDK;

/**
 * 默认客服信息
 */
public class WelretiaDefaultCSPhone {

    private static WelretiaDefaultCSPhone instance;

    private WelretiaDefaultCSPhone() {
    }

    public static WelretiaDefaultCSPhone getInstance() {
        if (instance == null) {
            instance = new WelretiaDefaultCSPhone();
        }
        return instance;
    }

    /**
     * 展示客服联系方式对话框
     */
    public void CSContactInformationDialog(String title, String message) {
        WelretiaSDK.getInstance().runOnMainThread(() -> new AlertDialog.Builder(WelretiaSDK.getInstance().getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create()
                .show());
    }
}
