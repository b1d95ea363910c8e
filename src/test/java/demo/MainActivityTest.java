/*
 * Robolectric tests of startup: the permission requests in order, the splash ad, then the loading
 * screen. They also cover the init failure dialog, the case with no splash slot id, and the
 * JSBridge calls that drive the loading screen. Tests that change a static AdHelper id put the
 * default back in a finally block, so later tests see it unchanged.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startAsksPermissionsThenShowsSplashAdThenLoadingScreen() {
        MainActivity activity = AppRunner.start();
        assertSame(activity, JSBridge.mMainActivity);
        assertSame(activity, FUtils.mNowActivity);
        // These are the state codes AdHelper holds once a normal start has drained the looper.
        assertEquals(2, AdHelper.mInitAppState);
        assertEquals(3, AdHelper.mInitState);
        // The first request holds the two optional permissions, the second only the mandatory one.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION),
                AppRunner.answer(activity, true, false));
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppRunner.answer(activity, true, false));

        View splash = AdHelper.splashView;
        assertNotNull(splash.getParent());
        // The splash container holds the stub's placeholder TextView.
        assertEquals("广告", ((TextView) ((android.view.ViewGroup) splash).getChildAt(0)).getText().toString());
        assertSame(splash, SplashClickEyeManager.getInstance().mSplashView);
        // No loading screen yet: it waits for the splash ad's callback.
        assertNull(MainActivity.mSplashDialog);

        // Three seconds of main-looper time are enough for the splash to end, detaching its
        // container and showing the loading screen at 0%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(splash.getParent());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals("0%", MainActivity.mSplashDialog.mPercentView.getText().toString());
    }

    @Test
    public void sdkInitFailureShowsExitDialog() {
        MainActivity activity = AppRunner.start();
        // An empty app id makes initialization fail, giving state 4 and a dialog whose only button
        // quits.
        AdHelper.appid = "";
        try {
            AdHelper.initApp(activity.getApplication());
            AppRunner.idle();
        } finally {
            AdHelper.appid = "YOUR_APP_ID";
        }
        assertEquals(4, AdHelper.mInitAppState);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("游戏初始化失败", shadowOf(dialog).getMessage().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void splashWithoutSlotGoesStraightToLoadingScreen() {
        // With no splash slot id, the loading screen appears without any splash ad step.
        AdHelper.splashID = "";
        try {
            AppRunner.startGranted();
        } finally {
            AdHelper.splashID = "YOUR_SPLASH_ID";
        }
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void gameDrivesLoadingScreen() throws Exception {
        AppRunner.startGranted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SplashDialog dialog = MainActivity.mSplashDialog;

        // These JSBridge calls land on the main looper, so the looper is drained before checking.
        JSBridge.bgColor("#102030");
        JSBridge.setFontColor("#FFEE00");
        // 42.9 shows as "42%": the fraction is dropped, not rounded.
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray("[\"one\",\"two\"]"));
        AppRunner.idle();
        // Colour strings become opaque ARGB ints, so "#102030" is 0xFF102030.
        assertEquals(0xFF102030, ((ColorDrawable) dialog.mLayout.getBackground()).getColor());
        assertEquals(0xFFFFEE00, dialog.mPercentView.getCurrentTextColor());
        assertEquals(0xFFFFEE00, dialog.mTipView.getCurrentTextColor());
        assertEquals("42%", dialog.mPercentView.getText().toString());
        assertEquals("one", dialog.mTipView.getText().toString());
        // Each TIP_INTERVAL of looper time moves on one tip, wrapping from the last back to the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_INTERVAL));
        assertEquals("two", dialog.mTipView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashDialog.TIP_INTERVAL));
        assertEquals("one", dialog.mTipView.getText().toString());

        JSBridge.showTextInfo(false);
        AppRunner.idle();
        assertEquals(View.GONE, dialog.mPercentView.getVisibility());
        assertEquals(View.GONE, dialog.mTipView.getVisibility());
        JSBridge.showTextInfo(true);
        AppRunner.idle();
        assertEquals(View.VISIBLE, dialog.mTipView.getVisibility());

        JSBridge.hideSplash();
        AppRunner.idle();
        assertFalse(dialog.isShowing());
    }
}
