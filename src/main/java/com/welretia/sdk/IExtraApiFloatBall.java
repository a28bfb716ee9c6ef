package com.welretia.sdk;

import android.app.Activity;

/**
 * 额外接口悬浮球插件接口
 */
public interface IExtraApiFloatBall {

    void InitExtraFloatBall(Activity activity);

    void ShowExtraFloatBall();
}
