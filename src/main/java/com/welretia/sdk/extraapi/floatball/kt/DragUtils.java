package com.welretia.sdk.extraapi.floatball.kt;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welretia.sdk.extraapi.floatball.util.DisplayUtil;

/**
 * 拖动悬浮球到底部关闭区域，移除悬浮球
 */
public class DragUtils {

    private static BaseSwitchView closeView;

    /**
     * 按住悬浮球后的每个触摸事件：展示关闭区域，回调手指是否在其中，在其中松开手指时回调touchUpInRange
     */
    public static void registerDragClose(Activity activity, MotionEvent event, OnTouchRangeListener listener) {
        showClose(activity);
        boolean inRange = closeView.isInRange(event);
        listener.touchInRange(inRange, closeView);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (inRange) {
                listener.touchUpInRange();
            }
            hideClose();
        }
    }

    /**
     * 拖动结束：隐藏关闭区域
     */
    public static void isClose(Activity activity) {
        hideClose();
    }

    //在游戏窗口底部展示关闭区域
    private static void showClose(Activity activity) {
        if (closeView == null || closeView.getContext() != activity) {
            hideClose();
            closeView = new BaseSwitchView(activity);
        }
        if (closeView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(activity, 80), Gravity.BOTTOM);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(closeView, params);
        }
    }

    private static void hideClose() {
        if (closeView != null && closeView.getParent() != null) {
            ((ViewGroup) closeView.getParent()).removeView(closeView);
        }
    }
}
