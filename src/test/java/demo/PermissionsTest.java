/*
 * Robolectric tests of GainPermiss. They check what follows when the mandatory permission is
 * denied with or without the rationale flag, which settings pages are opened, and how the denial
 * message names permissions. AppRunner.answer plays the system's side, so each answer passes
 * through MainActivity.onRequestPermissionsResult as on a device.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    @Test
    public void askableDenialGetsRetryDialogThatAsksAgain() {
        MainActivity activity = AppRunner.start();
        // A denied optional permission does not stop the game: the mandatory one is asked next.
        AppRunner.answer(activity, false, true);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppRunner.answer(activity, false, true));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，游戏启动权限不足，请打开:存储", shadowOf(dialog).getMessage().toString());
        // While the system would still show a rationale, the dialog offers only retrying, with no
        // negative button.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(GainPermiss.mPermissCall.isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        // The callback registry is empty while the dialog is up and holds one entry after the
        // retry click, so a new request is pending.
        assertEquals(1, GainPermiss.mPermissCall.size());

        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppRunner.answer(activity, true, false));
        // Granting on the retry resumes startup through to the splash ad.
        assertNotNull(AdHelper.splashView.getParent());
    }

    @Test
    public void dontAskAgainDenialGetsSettingsDialog() {
        MainActivity activity = AppRunner.start();
        AppRunner.answer(activity, true, false);
        // A denial without the rationale flag is the don't-ask-again case: the dialog offers the
        // settings page or quitting.
        AppRunner.answer(activity, false, false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，游戏启动权限不足，请在权限设置中打开:存储", shadowOf(dialog).getMessage().toString());
        assertEquals("设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void settingsPagesOpen() {
        MainActivity activity = AppRunner.start();
        shadowOf(activity).clearNextStartedActivities();
        GainPermiss.openSysSetting();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data is a package: URI built from the app's package name.
        assertEquals("package:com.evlevex.weddinga", intent.getDataString());
        // This machine has no /system/build.prop, so no vendor page is chosen.
        assertFalse(GainPermiss.gotoPermissionSetting());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dialogNamesOnlyDeniedPermissionsThatHaveNames() {
        String[] permiss = {"a", "b", "c"};
        // toPermissStr pairs permissions with display names by index and keeps only denied ones,
        // in permiss order, joined with commas. In the second case, denied {c,a} gives "A" because
        // c has no display name.
        assertEquals("A,B", GainPermiss.toPermissStr(permiss, new String[]{"A", "B", "C"}, new String[]{"a", "b"}));
        assertEquals("A", GainPermiss.toPermissStr(permiss, new String[]{"A", "B"}, new String[]{"c", "a"}));
    }
}
