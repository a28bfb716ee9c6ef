// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.EasyFloat（按tag管理的浮窗、拖动、贴边），
// 只含 FBManager 用到的成员，按调用方写成，非其源码。
// 浮窗加在 Activity 窗口的 DecorView 之上，坐标以窗口可见区域（状态栏以下）为准。
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {

    private static final Map<String, FloatLayout> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void showAppFloat(String tag) {
        FloatLayout floatLayout = floats.get(tag);
        if (floatLayout != null) {
            floatLayout.setVisibility(View.VISIBLE);
            floatLayout.builder.callbacks.show(floatLayout);
        }
    }

    public static void hideAppFloat(String tag) {
        FloatLayout floatLayout = floats.get(tag);
        if (floatLayout != null) {
            floatLayout.setVisibility(View.GONE);
            floatLayout.builder.callbacks.hide(floatLayout);
        }
    }

    public static void dismissAppFloat(String tag) {
        FloatLayout floatLayout = floats.remove(tag);
        if (floatLayout != null) {
            ((ViewGroup) floatLayout.getParent()).removeView(floatLayout);
            floatLayout.builder.callbacks.dismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private SidePattern sidePattern;
        private String tag;
        private int gravity;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.activity = (Activity) context;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        // 只有前台显示一种方式：浮窗随游戏窗口显示
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            if (!PermissionUtils.checkPermission(activity)) {
                callbacks.createdResult(false, "没有悬浮窗权限", null);
                return;
            }
            dismissAppFloat(tag);
            FloatLayout floatLayout = new FloatLayout(this);
            LayoutInflater.from(activity).inflate(layoutId, floatLayout, true);
            // 按布局加载时的尺寸，在可见区域内求出gravity对应的位置，再加上偏移
            floatLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Rect area = floatLayout.area();
            int horizontal = Gravity.getAbsoluteGravity(gravity, floatLayout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = horizontal == Gravity.RIGHT ? area.right - floatLayout.getMeasuredWidth()
                    : horizontal == Gravity.CENTER_HORIZONTAL ? area.centerX() - floatLayout.getMeasuredWidth() / 2 : area.left;
            int y = vertical == Gravity.BOTTOM ? area.bottom - floatLayout.getMeasuredHeight()
                    : vertical == Gravity.CENTER_VERTICAL ? area.centerY() - floatLayout.getMeasuredHeight() / 2 : area.top;
            floatLayout.setTranslationX(x + offsetX);
            floatLayout.setTranslationY(y + offsetY);
            invokeView.invoke(floatLayout);
            floatLayout.decor().addView(floatLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            floats.put(tag, floatLayout);
            callbacks.createdResult(true, null, floatLayout);
            callbacks.show(floatLayout);
        }
    }

    // 浮窗的根布局：所有触摸先交给touchEvent，超过滑动阈值即拖动，松开时贴边
    private static class FloatLayout extends FrameLayout {
        private final Builder builder;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        FloatLayout(Builder builder) {
            super(builder.activity);
            this.builder = builder;
            this.touchSlop = ViewConfiguration.get(builder.activity).getScaledTouchSlop();
        }

        ViewGroup decor() {
            return (ViewGroup) builder.activity.getWindow().getDecorView();
        }

        // 窗口可见区域（相对DecorView）
        Rect area() {
            Rect area = new Rect();
            decor().getWindowVisibleDisplayFrame(area);
            int[] location = new int[2];
            decor().getLocationOnScreen(location);
            area.offset(-location[0], -location[1]);
            return area;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            builder.callbacks.touchEvent(this, event);
            if (getParent() == null) {
                // touchEvent中浮窗已被移除
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        moveTo(getLeft() + getTranslationX() + event.getRawX() - lastX,
                                getTop() + getTranslationY() + event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        builder.callbacks.drag(this, event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        toSide();
                        builder.callbacks.dragEnd(this);
                        return true;
                    }
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        // 布局（显示、尺寸变化）后，浮窗留在可见区域内
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            moveTo(getLeft() + getTranslationX(), getTop() + getTranslationY());
        }

        // 把浮窗移到(x, y)（相对DecorView），不超出可见区域
        private void moveTo(float x, float y) {
            Rect area = area();
            setTranslationX(Math.max(area.left, Math.min(x, area.right - getWidth())) - getLeft());
            setTranslationY(Math.max(area.top, Math.min(y, area.bottom - getHeight())) - getTop());
        }

        // 拖动结束，按SidePattern贴靠到较近的一边
        private void toSide() {
            Rect area = area();
            float x = getLeft() + getTranslationX();
            float y = getTop() + getTranslationY();
            if (builder.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                x = x + getWidth() / 2f < area.centerX() ? area.left : area.right - getWidth();
            } else if (builder.sidePattern == SidePattern.RESULT_VERTICAL) {
                y = y + getHeight() / 2f < area.centerY() ? area.top : area.bottom - getHeight();
            }
            moveTo(x, y);
        }
    }
}
