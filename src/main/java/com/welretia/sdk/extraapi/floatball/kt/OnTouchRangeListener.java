package com.welretia.sdk.extraapi.floatball.kt;

/**
 * 拖动悬浮球时，手指与关闭区域的关系
 */
public interface OnTouchRangeListener {

    //手指是否在关闭区域内
    void touchInRange(boolean inRange, BaseSwitchView view);

    //在关闭区域内松开手指
    void touchUpInRange();
}
