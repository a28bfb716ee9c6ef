package com.welretia.sdk.extraapi.floatball.kt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * "拖到此处关闭"区域
 */
public class BaseSwitchView extends TextView {

    public BaseSwitchView(Context context) {
        super(context);
        setText("拖到此处关闭");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
    }

    //手指是否在关闭区域内
    public boolean isInRange(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return event.getRawX() >= location[0] && event.getRawX() <= location[0] + getWidth()
                && event.getRawY() >= location[1] && event.getRawY() <= location[1] + getHeight();
    }
}
