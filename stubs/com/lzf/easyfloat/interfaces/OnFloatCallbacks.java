// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.interfaces.OnFloatCallbacks，按调用方写成，非其源码。
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent motionEvent);

    void drag(View view, MotionEvent motionEvent);

    void dragEnd(View view);
}
