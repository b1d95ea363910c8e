/*
 * Robolectric tests of FUtils helpers, run after MainActivity has started. They cover size
 * conversion and scene size on a fixed 360x640 dp xxhdpi screen, alert dialogs and their button
 * callbacks, and where new views are attached. They also cover the app name lookup and the restart
 * into the start activity.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FUtilsTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sizesFollowScreenDensity() {
        AppRunner.start();
        // xxhdpi is density 3, so 10.5 dp × 3 = 31.5 becomes 32, and 101 px / 3 ≈ 33.67 becomes
        // 34. Both conversions round to nearest rather than truncate.
        assertEquals(32, FUtils.dip2Px(10.5f));
        assertEquals(34, FUtils.px2dip(101));
        // false gives the size in pixels, 360×3 by 640×3; true gives it in dp.
        assertArrayEquals(new float[]{1080, 1920}, FUtils.sceneSize(false), 0);
        assertArrayEquals(new float[]{360, 640}, FUtils.sceneSize(true), 0);
    }

    @Test
    public void dialogsShowAndAnswer() {
        MainActivity activity = AppRunner.start();
        final List<String> calls = new ArrayList<>();
        FUtils.msgBox(activity, "title", "text", "ok", () -> calls.add("msgBox"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("title", shadowOf(dialog).getTitle().toString());
        assertEquals("text", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        FUtils.showModal("title", "text", "ok", false, "cancel");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // With the fourth argument false, the negative button is hidden even though its text is
        // passed.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        FUtils.showModal("title", "text", "ok", true, "cancel", () -> calls.add("ok"), () -> calls.add("cancel"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        // The msgBox callback ran on its positive click and the third dialog's cancel callback
        // ran; its ok callback did not.
        assertEquals(List.of("msgBox", "cancel"), calls);
    }

    @Test
    public void viewsGoIntoParentOrOverScreen() {
        MainActivity activity = AppRunner.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A null parent puts the new view on the activity's content view; a given parent receives
        // it instead.
        assertSame(content, FUtils.createView(activity, null).getParent());
        assertSame(content, FUtils.createBannerView(activity, null).getParent());
        FrameLayout parent = new FrameLayout(activity);
        assertSame(parent, FUtils.createView(activity, parent).getParent());
        assertSame(parent, FUtils.createBannerView(activity, parent).getParent());
    }

    @Test
    public void appNameAndSplashEntry() {
        MainActivity activity = AppRunner.start();
        assertEquals("weddinga", FUtils.getAppName());
        FUtils.mApplication = null;
        // getAppName still gives the same name with FUtils.mApplication cleared, so it does not
        // depend on that field.
        assertEquals("weddinga", FUtils.getAppName());

        FUtils.mStartActivity = MainActivity.class;
        shadowOf(activity).clearNextStartedActivities();
        FUtils.enterSplash(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // enterSplash starts the class in mStartActivity and finishes the current activity.
        assertTrue(activity.isFinishing());
    }
}
