package com.welretia.sdk.extraapi.floatball;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.welretia.sdk.IExtraApiFloatBall;
import com.welretia.sdk.WelretiaSDK;

/**
 * 额外接口悬浮球插件（插件类型14），由PluginFactory按游戏插件配置创建
 */
public class ExtraApiFloatBall implements IExtraApiFloatBall {

    public ExtraApiFloatBall(Activity activity) {
    }

    @Override
    public void InitExtraFloatBall(Activity activity) {
        FBManager.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        FBManager.getInstance().InitFB(activity, WelretiaSDK.getInstance().getSDKParams());
    }

    @Override
    public void ShowExtraFloatBall() {
        WelretiaSDK.getInstance().runOnMainThread(() -> FBManager.getInstance().showFloatBall());
    }
}
