/*
 * Shows an app-level floating ball through the EasyFloat library, and swaps it for a floating
 * panel of extra actions when tapped, with separate landscape and portrait layouts. InitFB stores
 * the activity and reads channel parameters, and it must run before showFloatBall. showFloatBall
 * asks for the overlay permission if needed, then showFB picks the orientation branch. The ball
 * window (FB_TAG) and the panel window (EA_TAG) share finalGravity, finalHeight and finalWidth:
 * every drag end writes the snapped edge and offsets there, and the next window built reads them
 * back. Holding either window past 500 ms starts DragUtils drag-to-close with vibration feedback.
 */
package com.welretia.sdk.extraapi.floatball;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.extraapi.floatball.activity.PersonalInfoActivity;
import com.welretia.sdk.extraapi.floatball.dialog.AgeAppropriateTips;
import com.welretia.sdk.extraapi.floatball.kt.BaseSwitchView;
import com.welretia.sdk.extraapi.floatball.kt.DragUtils;
import com.welretia.sdk.extraapi.floatball.kt.OnTouchRangeListener;
import com.welretia.sdk.extraapi.floatball.util.DisplayUtil;
import com.welretia.sdk.impl.WelretiaDefaultCSPhone;
import com.welretia.sdk.log.Log;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.utils.dialog.UiHelper;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;

public class FBManager {
    private final static String TAG = "Welretia_FBManager";
    private static FBManager instance;
    /**
     * activity and context hold the same Activity, set by InitFB. Every window builder, dialog and
     * resource call below reads one of them, so they are null until InitFB has run.
     */
    private static Activity activity;
    private static Context context;
    /**
     * Public and static, and never assigned in this class; while it is null, setVibrator logs an
     * error and returns without vibrating.
     */
    public static Vibrator vibrator;
    /**
     * EasyFloat registers the ball and the panel under these tags, and the Show, Hide and Dismiss
     * helpers reach each window only through its tag.
     */
    private final static String FB_TAG = "floatBall_tag";
    private final static String EA_TAG = "extraApi_tag";
    private final static String version = "1.2.20230412";
    /**
     * Records whether the last setVibrator call started a vibration, so that repeated in-range
     * reports produce a single buzz.
     */
    private Boolean vibrating = false;
    /**
     * Event times of the last ACTION_DOWN and of the last UP or MOVE. All four windows' touch
     * callbacks share them to measure a long press, and both are reset to 0 once the 500 ms
     * threshold fires.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * In landscape this holds the window's x position on screen and is passed as the x offset. In
     * portrait it holds the y position measured from the visible frame top and is passed as the y
     * offset.
     */
    private int finalHeight = 0;
    /**
     * Read only in landscape, as the y offset. It is set to the status bar height when a window
     * snaps to the bottom and Horizontal_Bottom_Is_Welt is true, and to 0 when a window snaps to
     * the top.
     */
    private int finalWidth = 0;
    /**
     * showFB overwrites this with TOP in landscape or END in portrait each time it runs, and each
     * drag end then sets it to the edge the window settled on.
     */
    private int finalGravity = Gravity.END;//悬浮窗初始位置
    private int ageAppropriateLevel = 1;//适龄等级   1:8岁以上，2：12岁以上，3：16岁以上
    private String ageAppropriateUrl;//适龄提示链接
    private String privacyPolicyUrl;//隐私政策链接
    private Boolean horizontalBottomIsWelt = true;//横屏状态下，是否适配异形屏底部填充控制栏
    public LogUtil logUtil = LogUtil.of("额外接口悬浮球", "插件");

    private FBManager() {
        logUtil.parameter("ATSDK_FloatBall Version : " + version);
    }

    //单例
    public static FBManager getInstance() {
        if (instance == null) {
            instance = new FBManager();
        }
        return instance;
    }

    /**
     * 悬浮球工具初始化
     *
     * @param activity 当前游戏activity
     * @param param    渠道相关参数
     */
    public void InitFB(Activity activity, SDKParams param) {
        Log.d(TAG, "initFBSDK");
        // context must be assigned before parseSDKParams runs, because that method reads the
        // privacy policy text through UiHelper with it.
        FBManager.activity = activity;
        FBManager.context = activity;
        parseSDKParams(param);
    }

    /**
     * 解析渠道相关参数
     *
     * @param params 渠道相关参数
     */
    private void parseSDKParams(SDKParams params) {
        // With null params the fields keep their defaults: level 1, no age tip URL, no privacy
        // URL, and the bottom filler enabled.
        if (params == null) {
            return;
        }
        this.ageAppropriateLevel = params.getInt("Age_Appropriate_Level");
        this.ageAppropriateUrl = params.getString("Age_Appropriate_Url");
        // Unlike the other values, the privacy policy URL does not come from params; UiHelper
        // reads it from the resource named yszc.txt.
        this.privacyPolicyUrl = UiHelper.getString(context, "yszc.txt");
        this.horizontalBottomIsWelt = params.getBoolean("Horizontal_Bottom_Is_Welt");

        Log.d(TAG, "Age_Appropriate_Level:" + this.ageAppropriateLevel);
        Log.d(TAG, "Age_Appropriate_Url:" + this.ageAppropriateUrl);
        Log.d(TAG, "privacyPolicyUrl:" + this.privacyPolicyUrl);
        Log.d(TAG, "horizontalBottomIsWelt:" + this.horizontalBottomIsWelt);
    }

    /**
     * 展示悬浮球
     */
    public void showFloatBall() {
        //未授权悬浮窗权限时
        if (!PermissionUtils.checkPermission(context)) {
            // The isFloatBallFirst flag in this preference file is set to true when the user
            // presses Cancel on the permission prompt.
            final SharedPreferences spf = WelretiaSDK.getInstance().getApplication().getSharedPreferences("FloatBallStatus", Context.MODE_PRIVATE);
            //渠道12，拒绝授权后不再弹窗
            if (WelretiaSDK.getInstance().getCurrChannel() == 12 && spf.getBoolean("isFloatBallFirst", false)) {
                // Only channel 12 honours the stored refusal. For every other channel the prompt
                // appears again on each call.
                return;
            }
            // Back presses and outside taps cannot dismiss this prompt. The positive button
            // requests the permission and calls showFB from the request callback, while Cancel
            // only records the refusal and shows nothing.
            new AlertDialog.Builder(context)
                    .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                    .setPositiveButton("去开启", (dialog, which) -> PermissionUtils.requestPermission((Activity) context, (boolean result) -> showFB()))
                    .setNegativeButton("取消", ((dialog, which) -> {
                        SharedPreferences.Editor editor = spf.edit();
                        editor.putBoolean("isFloatBallFirst", true);
                        editor.apply();
                    })).setCancelable(false).show();
        } else {
            // The permission is already granted, so the ball is shown without a prompt.
            showFB();
        }
    }

    //展示悬浮球
    private void showFB() {
        Log.d(TAG, "showFloatTuttiBall");
        //根据横竖屏，展示不同的样式，以及展示位置
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Each fresh show resets the edge but keeps finalHeight and finalWidth, so the ball
            // comes back at its last offsets along the new edge.
            finalGravity = Gravity.TOP;
            showFBHorizontal();
        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            finalGravity = Gravity.END;
            showFBVertical();
        }
    }

    //展示横屏悬浮球
    private void showFBHorizontal() {
        // In the landscape ball, RESULT_VERTICAL makes EasyFloat snap the window to the top or
        // bottom edge after a drag, and FOREGROUND shows it only while the app is in front. The
        // gravity, together with finalHeight as x and finalWidth as y, places it at the remembered
        // spot.
        EasyFloat.with(activity)
                .setSidePattern(SidePattern.RESULT_VERTICAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(FB_TAG)
                .setGravity(finalGravity, finalHeight, finalWidth)
                .setAnimator(new DefaultAnimator())
                .setLayout(getResourcesId("tutticlub_icon_show_horizontal_activity", "layout"), view -> {
                    //设置悬浮球图标
                    view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getButtonIdHorizontal());
                    //悬浮球点击事件
                    view.findViewById(getResourcesId("button", "id")).setOnClickListener(v -> {
                        // The ball is dismissed before the panel is built, so only one of the two
                        // tagged windows exists at a time. The panel is then placed from the same
                        // shared position fields.
                        FBDismiss();
                        showExtraApiHorizontalActivity();
                    });
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {

                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                        // ACTION_DOWN starts the timer, and both UP and MOVE advance the end time.
                        // The hold is therefore only measured when one of those later events
                        // arrives.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            startTime = motionEvent.getEventTime();// 点击的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            endTime = motionEvent.getEventTime();// 松开的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            endTime = motionEvent.getEventTime();// 按住的时间
                        }
                        //按住悬浮球500毫秒，即可移除悬浮球
                        if (endTime - startTime > 500) {
                            // For example, a DOWN at 1000 ms followed by a MOVE at 1600 ms gives
                            // 600 > 500. The times are then zeroed and the current event is handed
                            // to DragUtils to start the drag-to-close interaction.
                            endTime = 0;
                            startTime = 0;
                            DragUtils.registerDragClose(activity, motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, BaseSwitchView switchView) {
                                    // Receives whether the finger is over the close area.
                                    // setVibrator buzzes once on entry and cancels the vibration
                                    // on exit.
                                    setVibrator(inRange);
                                }

                                @Override
                                public void touchUpInRange() {
                                    // Releasing over the close area removes the ball window, and
                                    // it stays gone until one of the show methods builds it again.
                                    FBDismiss();
                                }
                            });
                        }
                    }

                    // During a drag the edge-specific icon is replaced by the plain tutticlub_icon
                    // drawable, and dragEnd later sets an edge icon again.
                    @Override
                    public void drag(View view, MotionEvent motionEvent) {
                        //恢复悬浮球为大点状态
                        view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon", "drawable"));
                    }

                    @Override
                    public void dragEnd(View view) {
                        //求出悬浮球标准位置
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // The snapped position is classified by its top y: 10 px or less counts as
                        // the top edge and anything lower as the bottom. For example, a ball at
                        // (1500, 1020) stores 1500 as the next x offset and is treated as
                        // bottom-aligned.
                        finalHeight = location[0];
                        //校正悬浮球位置
                        if (location[1] > 10) {
                            finalGravity = Gravity.BOTTOM;
                            //异形屏，底部填充
                            if (horizontalBottomIsWelt) {
                                // The status bar height reported by DisplayUtil becomes the y
                                // offset that later windows on the bottom edge are built with.
                                finalWidth = DisplayUtil.getStatusBarHeight(activity);
                            }
                            view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon_buttom", "drawable"));
                        } else {
                            finalGravity = Gravity.TOP;
                            // The top edge uses no y offset, so the value stored for a bottom
                            // position is cleared here.
                            finalWidth = 0;
                            view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon_top", "drawable"));
                        }
                        //碰撞检测
                        DragUtils.isClose(activity);
                    }
                }).show();
    }

    //展示横屏额外接口界面
    private void showExtraApiHorizontalActivity() {
        // The landscape panel opens on the ball's edge. Its x offset comes from
        // getFinalWidthHorizontal and its layout from getLayoutIdHorizontal, and both use the same
        // width fit test, so the shift and the right-anchored layout always go together.
        EasyFloat.with(activity)
                .setSidePattern(SidePattern.RESULT_VERTICAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(EA_TAG)
                .setGravity(finalGravity, getFinalWidthHorizontal(), finalWidth)
                .setAnimator(new DefaultAnimator())
                .setLayout(getLayoutIdHorizontal(), view -> {
                    // setControlShow hides or wires each panel row by channel before the window is
                    // shown.
                    setControlShow(view);
                    //返回悬浮球按钮的点击事件
                    view.findViewById(getResourcesId("tutticlub_icon", "id")).setOnClickListener(v -> {
                        // Going back to the ball reuses the shared position fields, which the
                        // panel's own dragEnd may have changed meanwhile.
                        EADismiss();
                        showFBHorizontal();
                    });
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            startTime = motionEvent.getEventTime();// 点击的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            endTime = motionEvent.getEventTime();// 松开的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            endTime = motionEvent.getEventTime();// 按住的时间
                        }
                        //按住悬浮球500毫秒，即可移除悬浮球
                        if (endTime - startTime > 500) {
                            endTime = 0;
                            startTime = 0;
                            // Uses the same long-press detection as the ball. A release over the
                            // close area removes the panel, which leaves neither window on screen.
                            DragUtils.registerDragClose((Activity) context, motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, BaseSwitchView switchView) {
                                    setVibrator(inRange);
                                }

                                @Override
                                public void touchUpInRange() {
                                    EADismiss();

                                }
                            });
                        }
                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(View view) {
                        //求出悬浮球标准位置
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // The panel's dragEnd updates the shared position with the same 10 px rule
                        // as the ball but leaves icons alone. When the return icon is tapped, the
                        // ball reappears where the panel was last left.
                        finalHeight = location[0];
                        //校正悬浮球位置
                        if (location[1] > 10) {
                            //底部填充
                            if (horizontalBottomIsWelt) {
                                finalWidth = DisplayUtil.getStatusBarHeight(activity);
                            }
                            finalGravity = Gravity.BOTTOM;
                        } else {
                            finalWidth = 0;
                            finalGravity = Gravity.TOP;
                        }
                        DragUtils.isClose((Activity) context);
                    }
                }).show();
    }

    //展示竖屏悬浮球
    private void showFBVertical() {
        // The portrait ball snaps to the left or right edge (RESULT_HORIZONTAL). Its x offset is
        // fixed at 0, and finalHeight supplies the y offset.
        EasyFloat.with(context)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(FB_TAG)
                .setGravity(finalGravity, 0, finalHeight)
                .setAnimator(new DefaultAnimator())
                .setLayout(getResourcesId("tutticlub_icon_show_vertical_activity", "layout"), view -> {
                    view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getButtonIdVertical());
                    view.findViewById(getResourcesId("button", "id")).setOnClickListener(v -> {
                        // As in landscape, the ball is removed first and the portrait panel is
                        // built from the shared gravity and y offset.
                        FBDismiss();
                        showExtraApiVerticalActivity();
                    });
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {

                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            startTime = motionEvent.getEventTime();// 点击的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            endTime = motionEvent.getEventTime();// 松开的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            endTime = motionEvent.getEventTime();// 按住的时间
                        }
                        //按住悬浮球500毫秒，即可移除悬浮球
                        if (endTime - startTime > 500) {
                            endTime = 0;
                            startTime = 0;
                            DragUtils.registerDragClose(activity, motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, BaseSwitchView switchView) {
                                    setVibrator(inRange);
                                }

                                @Override
                                public void touchUpInRange() {
                                    FBDismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {
                        // Shows the plain icon while the ball is being dragged, and dragEnd sets
                        // the left or right icon again.
                        view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon", "drawable"));
                    }

                    @Override
                    public void dragEnd(View view) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // The y position is stored relative to the value
                        // DisplayUtil.getVisibleFrameTop returns. For example, a ball top at 900
                        // with a frame top of 80 stores 820.
                        finalHeight = location[1] - DisplayUtil.getVisibleFrameTop(activity);
                        // A left x of 10 px or less means the left edge (START). Anything further
                        // right is END and gets the right-facing icon.
                        if (location[0] > 10) {
                            finalGravity = Gravity.END;
                            view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon_right", "drawable"));
                        } else {
                            finalGravity = Gravity.START;
                            view.findViewById(getResourcesId("button", "id")).setBackgroundResource(getResourcesId("tutticlub_icon_left", "drawable"));
                        }
                        DragUtils.isClose(activity);
                    }
                }).show();
    }

    //展示竖屏额外接口界面
    private void showExtraApiVerticalActivity() {
        // The portrait panel takes its x offset from getFinalHeightVertical (0 at the left edge,
        // shifted inward otherwise) and its y offset from the ball's finalHeight.
        // getLayoutIdVertical picks the left or right layout from finalGravity.
        EasyFloat.with(context)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(EA_TAG)
                .setGravity(finalGravity, getFinalHeightVertical(), finalHeight)
                .setAnimator(new DefaultAnimator())
                .setLayout(getLayoutIdVertical(), view -> {
                    setControlShow(view);
                    //返回悬浮球按钮的点击事件
                    view.findViewById(getResourcesId("tutticlub_icon", "id")).setOnClickListener(v -> {
                        EADismiss();
                        // The rebuilt ball picks its icon from finalGravity through
                        // getButtonIdVertical, so it faces the edge the panel was on.
                        showFBVertical();
                    });
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            startTime = motionEvent.getEventTime();// 点击的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            endTime = motionEvent.getEventTime();// 松开的时间
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                            endTime = motionEvent.getEventTime();// 按住的时间
                        }
                        //按住悬浮球500毫秒，即可移除悬浮球
                        if (endTime - startTime > 500) {
                            endTime = 0;
                            startTime = 0;
                            DragUtils.registerDragClose(activity, motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, BaseSwitchView switchView) {
                                    setVibrator(inRange);
                                }

                                @Override
                                public void touchUpInRange() {
                                    EADismiss();

                                }
                            });
                        }
                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(View view) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // Same measurement as the portrait ball's dragEnd, so the ball reopens at
                        // the panel's final height and side.
                        finalHeight = location[1] - DisplayUtil.getVisibleFrameTop(activity);
                        if (location[0] > 10) {
                            finalGravity = Gravity.END;
                        } else {
                            finalGravity = Gravity.START;
                        }
                        DragUtils.isClose((Activity) context);
                    }
                }).show();
    }

    /**
     * 设置手机震动状态
     *
     * @param vibrating 开启/关闭震动
     */
    private void setVibrator (Boolean vibrating) {
        // Without a vibrator set from outside, no feedback is given during drag-to-close; the
        // gesture itself still works.
        if (vibrator == null) {
            Log.e(TAG, "vibrator未初始化完成");
            return;
        }
        if (vibrator.hasVibrator()) {
            // The call is skipped only when a vibration is requested while one is already flagged.
            // Trace: true buzzes for 100 ms and sets the flag; a second true does nothing; false
            // clears the flag and cancels; the next true buzzes again.
            if (!(vibrating && this.vibrating)) {
                this.vibrating = vibrating;
                if (vibrating) {
                    // API 26 and later use VibrationEffect; older versions fall back to the
                    // millisecond overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));//震动，100毫秒
                    } else {
                        vibrator.vibrate(100);//震动，100毫秒
                    }
                } else {
                    vibrator.cancel();
                }
            }
        }
    }

    //展示悬浮球
    private void FBShow() {
        // Show and Hide only toggle the visibility of a registered window. Dismiss removes the
        // window, which must then be rebuilt through one of the showFB or showExtraApi methods.
        EasyFloat.showAppFloat(FB_TAG);
    }

    //隐藏展示悬浮球
    private void FBHide() {
        EasyFloat.hideAppFloat(FB_TAG);
    }

    //销毁悬浮球
    private void FBDismiss() {
        EasyFloat.dismissAppFloat(FB_TAG);
    }

    //展示额外接口界面
    private void EAShow() {
        EasyFloat.showAppFloat(EA_TAG);
    }

    //隐藏展示额外接口界面
    private void EAHide() {
        EasyFloat.hideAppFloat(EA_TAG);
    }

    //销毁额外接口界面
    private void EADismiss() {
        EasyFloat.dismissAppFloat(EA_TAG);
    }

    //获取悬浮球图标-竖屏
    private int getButtonIdVertical() {
        // The portrait icon faces the edge the ball sits on: END gives the right icon and any
        // other gravity gives the left one.
        if (finalGravity == Gravity.END) {
            return getResourcesId("tutticlub_icon_right", "drawable");
        }
        return getResourcesId("tutticlub_icon_left", "drawable");
    }

    //获取悬浮球图标-横屏
    private int getButtonIdHorizontal() {
        // TOP gives the top icon; any other gravity, including BOTTOM, gives the bottom icon.
        if (finalGravity == Gravity.TOP) {
            return getResourcesId("tutticlub_icon_top", "drawable");
        }
        return getResourcesId("tutticlub_icon_buttom", "drawable");
    }

    //获取界面布局-竖屏
    private int getLayoutIdVertical() {
        // The portrait layout follows the edge: END uses the right-anchored layout and START uses
        // the left one.
        if (finalGravity == Gravity.END) {
            return getResourcesId("extra_api_show_right_activity", "layout");
        }
        return getResourcesId("extra_api_show_left_activity", "layout");
    }

    //获取界面布局-横屏
    private int getLayoutIdHorizontal() {
        int widthPixel = DisplayUtil.getWindowsWidth(activity);
        int heightPixel = DisplayUtil.getWindowsHeight(activity);
        Log.d(TAG, "widthPixel = " + widthPixel + ",heightPixel = " + heightPixel);
        // The right-anchored layout is chosen when the panel, starting at the ball's x
        // (finalHeight), would reach past the window width. For example, width 2400 and x 2100
        // with a control height that converts to 390 px give 2490 > 2400, so the right layout is
        // used.
        if (widthPixel < finalHeight + DisplayUtil.dp2px(context, getControlHeight())) {
            return getResourcesId("extra_api_show_right_activity", "layout");
        }
        return getResourcesId("extra_api_show_left_activity", "layout");
    }

    //获取界面位置-横屏
    private int getFinalWidthHorizontal() {
        int widthPixel = DisplayUtil.getWindowsWidth(activity);
        int heightPixel = DisplayUtil.getWindowsHeight(activity);
        Log.d(TAG, "widthPixel = " + widthPixel + ",heightPixel = " + heightPixel);
        if (widthPixel < finalHeight + DisplayUtil.dp2px(context, getControlHeight())) {
            // The panel is shifted left by the control height minus 40 dp. Continuing the example,
            // if 90 dp converts to 270 px, the panel starts at 2100 - 270 = 1830.
            int offset = DisplayUtil.dp2px(context, getControlHeight() - 40);
            return finalHeight - offset;
        }
        return finalHeight;
    }

    //获取界面位置-竖屏
    private int getFinalHeightVertical() {
        // At the left edge the x offset is 0. Otherwise it is 250 dp minus the control height,
        // converted to pixels: 120 dp for the default 130, 80 dp for channels 3 and 27, 160 dp for
        // channel 4 and 200 dp for channel 41.
        if (finalGravity == Gravity.START) {
            return 0;
        }
        return DisplayUtil.dp2px(context, 250 - getControlHeight());
    }

    //获取界面控件的高度
    private int getControlHeight() {
        // Panel height in dp, chosen by channel ID; any channel not listed gets 130. It feeds the
        // landscape fit test and shift and the portrait x offset.
        int channelId = WelretiaSDK.getInstance().getCurrChannel();
        int height ;
        switch (channelId){
            case 3:
            case 27:
                height = 170;
                break;
            case 4:
                height = 90;
                break;
            case 41:
                height = 50;
                break;
            default:
                height = 130;
                break;
        }
        return height;
    }

    public int getResourcesId(String id, String type) {
        // Looks up a resource by name and type in the application's package. Android's
        // getIdentifier returns 0 when the name is not found.
        return WelretiaSDK.getInstance().getApplication().getResources().getIdentifier(id, type, WelretiaSDK.getInstance().getApplication().getPackageName());
    }

    private void jumpToBrowser(String url) {
        // Builds an ACTION_VIEW intent for the URL and starts it from the activity stored by
        // InitFB.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    //配置额外接口界面功能的显示状态
    private void setControlShow(View view) {
        // By channel ID, each panel row is either given a click handler or set to GONE, so every
        // visible row responds to taps. For example, channel 41 keeps only the more-games row, and
        // channel 12 keeps age tips, privacy policy and account cancellation.
        int channelId = WelretiaSDK.getInstance().getCurrChannel();
        Log.d(TAG, "channelId = " + channelId);
        //更多超棒游戏
        if (channelId == 3 || channelId == 41) {
            Log.d(TAG, "Show moreGameApi");
            view.findViewById(getResourcesId("extra_layout_moreWonderful", "id")).setOnClickListener(v -> {
                // Tapping the more-games row calls extMethod on the SDK singleton.
                WelretiaSDK.getInstance().extMethod();
            });
        } else {
            Log.d(TAG, "Don't show moreGameApi");
            view.findViewById(getResourcesId("extra_layout_moreWonderful", "id")).setVisibility(View.GONE);
        }

        //客服信息
        if (channelId == 4 || channelId == 12 || channelId == 41) {
            Log.d(TAG, "Don't show CSInformationApi");
            view.findViewById(getResourcesId("extra_layout_customerService", "id")).setVisibility(View.GONE);
        } else {
            Log.d(TAG, "Show CSInformationApi");
            view.findViewById(getResourcesId("extra_layout_customerService", "id")).setOnClickListener(v -> {
                // Tapping the customer service row opens a dialog with a fixed title and fixed
                // contact text.
                WelretiaDefaultCSPhone.getInstance().CSContactInformationDialog("客服信息", "Email: support@publisher.example\n" +
                        "QQ: 100000000");
            });
        }

        //适龄提示
        if (channelId == 41) {
            Log.d(TAG, "Don't show ageAppropriateApi");
            view.findViewById(getResourcesId("extra_layout_appTips", "id")).setVisibility(View.GONE);
        } else {
            Log.d(TAG, "Show ageAppropriateApi");
            // Levels outside 1 to 3 set no drawable, so the icon defined in the layout stays.
            if (ageAppropriateLevel == 1) {
                view.findViewById(getResourcesId("extra_IV_appTips", "id")).setBackgroundResource(getResourcesId("age_appropriate_tips_8", "drawable"));
            } else if (ageAppropriateLevel == 2) {
                view.findViewById(getResourcesId("extra_IV_appTips", "id")).setBackgroundResource(getResourcesId("age_appropriate_tips_12", "drawable"));
            } else if (ageAppropriateLevel == 3) {
                view.findViewById(getResourcesId("extra_IV_appTips", "id")).setBackgroundResource(getResourcesId("age_appropriate_tips_16", "drawable"));
            }
            // Each tap builds a new AgeAppropriateTips dialog with the URL from params; the
            // privacy row below does the same with the URL read in parseSDKParams.
            view.findViewById(getResourcesId("extra_layout_appTips", "id")).setOnClickListener(v -> new AgeAppropriateTips(context).privacyStatement(ageAppropriateUrl,"适龄提示"));
        }

        //隐私政策
        if (channelId == 41) {
            Log.d(TAG, "Don't show privacyPolicyApi");
            view.findViewById(getResourcesId("extra_layout_privacyPolicy", "id")).setVisibility(View.GONE);
        } else {
            Log.d(TAG, "Show privacyPolicyApi");
            view.findViewById(getResourcesId("extra_layout_privacyPolicy", "id")).setOnClickListener(v -> new AgeAppropriateTips(context).privacyStatement(privacyPolicyUrl,"隐私政策"));
        }

        //个人信息管理
        if (channelId == 27) {
            Log.d(TAG, "Show personalInformationApi");
            // Only channel 27 shows this row, and each tap opens a new PersonalInfoActivity built
            // on the stored context.
            view.findViewById(getResourcesId("extra_layout_personalInformation", "id")).setOnClickListener(v -> new PersonalInfoActivity(context).show());
        } else {
            Log.d(TAG, "Don't show personalInformationApi");
            view.findViewById(getResourcesId("extra_layout_personalInformation", "id")).setVisibility(View.GONE);
        }

        //账号注销
        if (channelId == 12) {
            Log.d(TAG, "Show AccountCancellationApi");
            // Only channel 12 shows this row, and each tap asks for confirmation through
            // AccountCancellationDialog.
            view.findViewById(getResourcesId("extra_layout_AccountCancellation", "id")).setOnClickListener(v -> {
                AccountCancellationDialog();
            });
        } else {
            Log.d(TAG, "Don't show AccountCancellationApi");
            view.findViewById(getResourcesId("extra_layout_AccountCancellation", "id")).setVisibility(View.GONE);
        }
    }

    //提示注销账号对话框
    private void AccountCancellationDialog() {
        // The dialog is built inside the SDK's runOnMainThread, so it is created on the UI thread.
        WelretiaSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)  // 获取 alertDialog 对象
                    .setTitle("注销账号")
                    .setMessage("注销账号将清除用户信息、游戏进度并退出游戏，是否继续？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming passes the context to DisplayUtil.clearAppData; Cancel
                            // does nothing beyond the dialog's default dismissal.
                            DisplayUtil.clearAppData(context);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setInverseBackgroundForced(true)  // 可以在创建 alertDialog 时，让对话框背景显示深色
                    .create()  // 创建对话框
                    .show();   // 显示对话框
            }
        });

    }

}
