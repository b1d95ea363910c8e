package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts MainActivity as a device would, and answers its permission requests as the system would. */
class AppRunner {
    /**
     * Permission state and the loading screen are static, so they are cleared for each test to
     * start from the first permission request.
     */
    static MainActivity start() {
        GainPermiss.mPermissCall.clear();
        GainPermiss.mPermissState.clear();
        MainActivity.mSplashDialog = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the callbacks that the SDK set-up and the first permission request posted.
        idle();
        return activity;
    }

    /** Answers the last request: the permissions are granted, or denied with the rationale flag given. */
    static List<String> answer(MainActivity activity, boolean granted, boolean rationale) {
        // Only the latest request is answered; earlier ones are left as they were.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            // A grant makes later permission checks succeed. On a denial, rationale true leads to
            // the retry dialog and false to the settings dialog.
            if (granted)
                shadowOf(app).grantPermissions(permission);
            else
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The device's path: the permission screen's answer comes back through the Activity.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
        idle();
        return Arrays.asList(request.requestedPermissions);
    }

    /** Starts the app and grants every permission, up to the splash ad. */
    static MainActivity startGranted() {
        MainActivity activity = start();
        // The first answer is for the optional pair, the second for the mandatory permission.
        answer(activity, true, false);
        answer(activity, true, false);
        return activity;
    }

    static void idle() {
        // Runs only the tasks already due; delayed ones, such as the splash's 3 seconds, need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages that the Java side sent to the game through JSBridge.msg2Js, as "key=value". */
    static List<String> sent() {
        List<String> keys = new ArrayList<>();
        // Depends on msg2Js's log tag and on its exact prefix; changing that log text empties this
        // list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ftest4"))
            if (item.msg.startsWith("ftest4====msg2Js======key:"))
                keys.add(item.msg.substring(26).replace(";msg=", "="));
        return keys;
    }

    /** The scripts that reached the engine. */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Every ConchJNI log line counts as a script, so scripts that never run must leave no
        // line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI"))
            scripts.add(item.msg);
        return scripts;
    }
}
