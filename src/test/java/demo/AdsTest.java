/*
 * Robolectric tests of the ad messages the game sends through JSBridge.msg2Java. Each test sends a
 * key, drains the main looper, then checks the "key=value" messages sent back (AppRunner.sent) and
 * the scripts that reached the engine (AppRunner.scripts). The insert and banner slot ids and the
 * engine flag are static, so they are reset after each test to keep them from carrying into the
 * next one.
 */
package demo;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import layaair.game.browser.ConchJNI;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void start() {
        AppRunner.start();
    }

    @After
    public void emptySlots() {
        AdHelper.insertID = "";
        AdHelper.bannerID = "";
        ConchJNI.g_bInitialized = true;
    }

    private static void fromGame(String key) {
        // The message body is empty; the key alone selects the ad action.
        JSBridge.msg2Java(key, "");
        // The stub ads answer later on the main looper, so it is drained before anything is
        // asserted.
        AppRunner.idle();
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        fromGame("rewardVideo.show");
        assertEquals(Arrays.asList("rewardVideo.onShow=", "rewardVideo.onClose=true"), AppRunner.sent());
        // A completed reward video reaches the game as onMoyuAdBack('0').
        assertEquals(Arrays.asList("window.Moyu.onMoyuAdBack('0')"), AppRunner.scripts());
    }

    @Test
    public void unrewardedOrFailedVideoAndUnstartedEngine() {
        JSBridge.msg2Js("rewardVideo.onClose", "false");
        JSBridge.msg2Js("rewardVideo.onFail", "VideoError");
        JSBridge.msg2Js("rewardVideo.onShow", "");
        // While the engine flag is false, both the rewarded close and the direct runJS are
        // dropped, not queued: neither shows up once the flag is true again.
        ConchJNI.g_bInitialized = false;
        JSBridge.msg2Js("rewardVideo.onClose", "true");
        FUtils.runJS("dropped");
        ConchJNI.g_bInitialized = true;
        FUtils.runJS("run()");
        // An unrewarded close and a failure both map to '1', and onShow gives no script at all.
        assertEquals(Arrays.asList("window.Moyu.onMoyuAdBack('1')", "window.Moyu.onMoyuAdBack('1')", "run()"),
                AppRunner.scripts());
    }

    @Test
    public void fullVideoReportsShowAndClose() {
        fromGame("fullVideo.show");
        assertEquals(Arrays.asList("fullVideo.onShow=", "fullVideo.onClose=true"), AppRunner.sent());
    }

    @Test
    public void newInsertReportsShowAndClose() {
        fromGame("newInsert.show");
        assertEquals(Arrays.asList("newInsert.onShow=", "newInsert.onClose=true"), AppRunner.sent());
    }

    @Test
    public void insertShowsOnlyWithSlotId() {
        fromGame("insert.show");
        // Without a slot id and initInsert, insert.show sends nothing.
        assertEquals(Collections.emptyList(), AppRunner.sent());
        AdHelper.insertID = "insert";
        AdHelper.initInsert();
        fromGame("insert.show");
        // Rendered, then shown over the game.
        assertEquals(Arrays.asList("insert.onShow=", "insert.onShow="), AppRunner.sent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerShowsAndHideDestroysIt() {
        AdHelper.bannerID = "banner";
        AdHelper.initBanner();
        fromGame("banner.show");
        // Rendered, then on screen at the screen's width.
        assertEquals(Arrays.asList("banner.onShow=", "banner.onShow="), AppRunner.sent());
        ViewGroup content = FUtils.mNowActivity.findViewById(android.R.id.content);
        // The banner is the first child of the last container added to the content view.
        View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(FUtils.mNowActivity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        fromGame("banner.hide");
        assertEquals(Arrays.asList("banner.onShow=", "banner.onShow=", "banner.onClose="), AppRunner.sent());
        // banner.hide both detaches the view and clears AdHelper.bannerAd.
        assertNull(banner.getParent());
        assertNull(AdHelper.bannerAd);
    }

    @Test
    public void echo() {
        fromGame("test");
        // The "test" key is answered with "test" as its value.
        assertEquals(Arrays.asList("test=test"), AppRunner.sent());
    }
}
