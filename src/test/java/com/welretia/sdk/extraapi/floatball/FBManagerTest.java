package com.welretia.sdk.extraapi.floatball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welretia.sdk.TestGame;
import com.welretia.sdk.plugin.WelretiaExtraFloatBall;
import com.welretia.sdk.utils.dialog.StatementDialog;
import com.welretia.sdk.utils.newDialog.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FBManagerTest {

    private Activity activity;

    @Before
    public void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{FBManager.class, WelretiaExtraFloatBall.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The game starts the SDK, sets the channel, inits and shows the float ball. */
    private void showBall(String channel) {
        activity = TestGame.start();
        TestGame.setParam("Welretia_Channel", channel);
        WelretiaExtraFloatBall.getInstance().initExtraFloatBall(activity);
        WelretiaExtraFloatBall.getInstance().showExtraFloatBall();
        TestGame.idle();
    }

    private int id(String name, String type) {
        return FBManager.getInstance().getResourcesId(name, type);
    }

    private View find(String name) {
        return activity.getWindow().getDecorView().findViewById(id(name, "id"));
    }

    private void click(String name) {
        find(name).performClick();
        TestGame.idle();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        TestGame.idle();
    }

    private int[] at(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** Checks that the view lies wholly inside the game's window and returns its location. */
    private int[] inside(View view) {
        int[] location = at(view);
        View window = activity.getWindow().getDecorView();
        assertTrue(location[0] >= 0 && location[0] + view.getWidth() <= window.getWidth());
        assertTrue(location[1] >= 0 && location[1] + view.getHeight() <= window.getHeight());
        return location;
    }

    private void drag(View view, int x, int y) {
        int[] from = at(view);
        touch(MotionEvent.ACTION_DOWN, 1000, from[0] + 5, from[1] + 5);
        touch(MotionEvent.ACTION_MOVE, 1100, x, y);
        touch(MotionEvent.ACTION_UP, 1200, x, y);
    }

    private void touch(int action, long time, int x, int y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
        TestGame.idle();
    }

    private int background(String name) {
        return shadowOf(find(name).getBackground()).getCreatedFromResId();
    }

    private Object field(String name) throws Exception {
        Field f = FBManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(FBManager.getInstance());
    }

    @Test
    public void initReadsParamsAndPrivacyAddress() throws Exception {
        showBall("3");
        assertEquals(2, field("ageAppropriateLevel"));
        assertEquals("https://www.publisher.example/age_tips.html", field("ageAppropriateUrl"));
        assertEquals(true, field("horizontalBottomIsWelt"));
        assertEquals("https://www.publisher.example/privacy_policy.html", field("privacyPolicyUrl"));
        assertNotNull(FBManager.vibrator);
    }

    @Test
    public void withoutPermissionAsksThenShowsBallOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        showBall("3");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用浮窗功能，需要您授权悬浮窗权限。", shadowOf(dialog).getMessage());
        assertNull(find("button"));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        new Instrumentation().callActivityOnResume(activity);
        assertNotNull(find("button"));
    }

    @Test
    public void channel12RemembersRefusal() {
        ShadowSettings.setCanDrawOverlays(false);
        showBall("12");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        WelretiaExtraFloatBall.getInstance().showExtraFloatBall();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(find("button"));
    }

    @Test
    public void ballAtRightEdgeInPortraitAndAtTopInLandscape() {
        showBall("3");
        View ball = find("button");
        assertEquals(activity.getWindow().getDecorView().getWidth(), at(ball)[0] + ball.getWidth());
        assertEquals(id("tutticlub_icon_right", "drawable"), background("button"));

        RuntimeEnvironment.setQualifiers("+land");
        showBall("3");
        assertEquals(0, at(find("button"))[1]);
        assertEquals(id("tutticlub_icon_top", "drawable"), background("button"));
        // 拖到底部贴边（异形屏底部填充），面板和再次展示的悬浮球都留在窗口底边内
        int height = activity.getWindow().getDecorView().getHeight();
        drag(find("button"), 200, height - 20);
        assertEquals(height, inside(find("button"))[1] + find("button").getHeight());
        click("button");
        View panel = (View) find("tutticlub_icon").getParent();
        assertEquals(height, inside(panel)[1] + panel.getHeight());
        click("tutticlub_icon");
        assertEquals(height, inside(find("button"))[1] + find("button").getHeight());
    }

    @Test
    public void tapOpensPanelAndItsIconShowsBallAgain() {
        showBall("3");
        click("button");
        assertNull(find("button"));
        ViewGroup panel = (ViewGroup) find("tutticlub_icon").getParent();
        // 悬浮球在右侧：右侧布局，图标在最后
        assertEquals(panel.getChildCount() - 1, panel.indexOfChild(find("tutticlub_icon")));
        click("tutticlub_icon");
        assertNull(find("tutticlub_icon"));
        assertNotNull(find("button"));
    }

    @Test
    public void panelItemsFollowChannel() throws Exception {
        String[] items = {"extra_layout_moreWonderful", "extra_layout_customerService", "extra_layout_appTips",
                "extra_layout_privacyPolicy", "extra_layout_personalInformation", "extra_layout_AccountCancellation"};
        String[][] expected = {{"3", "VVVVGG"}, {"4", "GGVVGG"}, {"12", "GGVVGV"}, {"27", "GVVVVG"}, {"41", "VGGGGG"}, {"5", "GVVVGG"}};
        for (String[] channel : expected) {
            reset();
            showBall(channel[0]);
            click("button");
            // 面板里的悬浮球图标正好在窗口右边缘
            View icon = find("tutticlub_icon");
            assertEquals("channel " + channel[0], activity.getWindow().getDecorView().getWidth(), inside(icon)[0] + icon.getWidth());
            inside((View) icon.getParent());
            StringBuilder shown = new StringBuilder();
            for (String item : items) {
                shown.append(find(item).getVisibility() == View.VISIBLE ? "V" : "G");
            }
            assertEquals("channel " + channel[0], channel[1], shown.toString());
        }
        for (String level : new String[]{"1", "2", "3"}) {
            reset();
            TestGame.setParam("Age_Appropriate_Level", level);
            showBall("3");
            click("button");
            assertEquals(id("age_appropriate_tips_" + new String[]{"8", "12", "16"}[Integer.parseInt(level) - 1], "drawable"), background("extra_IV_appTips"));
        }
    }

    @Test
    public void itemsOpenTheirDialogs() throws Exception {
        showBall("3");
        click("button");
        click("extra_layout_moreWonderful");
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://games.publisher.example/more.html", web.getStringExtra(WebActivity.WEB_URL));
        click("extra_layout_customerService");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("support@publisher.example"));
        click("extra_layout_appTips");
        assertTrue(ShadowDialog.getLatestDialog() instanceof StatementDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        click("extra_layout_privacyPolicy");
        assertTrue(ShadowDialog.getLatestDialog() instanceof StatementDialog && ShadowDialog.getLatestDialog().isShowing());

        reset();
        showBall("27");
        click("button");
        click("extra_layout_personalInformation");
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(id("IV_return", "id")).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void accountCancellationClearsAppData() {
        showBall("12");
        click("button");
        click("extra_layout_AccountCancellation");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        click("extra_layout_AccountCancellation");
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
    }

    @Test
    public void holdAndDragIntoCloseAreaVibratesAndRemovesBall() {
        showBall("3");
        int[] ball = at(find("button"));
        int bottom = activity.getWindow().getDecorView().getHeight() - 10;
        touch(MotionEvent.ACTION_DOWN, 1000, ball[0] + 5, ball[1] + 5);
        touch(MotionEvent.ACTION_MOVE, 1600, ball[0] + 5, ball[1] + 5);
        assertFalse(shadowOf(FBManager.vibrator).isVibrating());
        touch(MotionEvent.ACTION_MOVE, 1700, 100, bottom);
        assertEquals(100, shadowOf(FBManager.vibrator).getMilliseconds());
        touch(MotionEvent.ACTION_UP, 1800, 100, bottom);
        assertNull(find("button"));
    }

    @Test
    public void dragEndKeepsSideAndPosition() {
        showBall("3");
        drag(find("button"), 60, 200);
        // 贴靠左侧，图标换成左侧的
        int[] moved = at(find("button"));
        assertEquals(0, moved[0]);
        assertTrue(moved[1] > 150);
        assertEquals(id("tutticlub_icon_left", "drawable"), background("button"));
        click("button");
        assertEquals(0, ((ViewGroup) find("tutticlub_icon").getParent()).indexOfChild(find("tutticlub_icon")));
        click("tutticlub_icon");
        assertArrayEquals(moved, at(find("button")));
        assertEquals(id("tutticlub_icon_left", "drawable"), background("button"));
        // 松手处靠近底边：悬浮球停在窗口底边内
        int height = activity.getWindow().getDecorView().getHeight();
        drag(find("button"), 60, height - 5);
        assertEquals(height, inside(find("button"))[1] + find("button").getHeight());
    }
}
