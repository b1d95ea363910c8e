// Replacement for the Android support library's ActivityCompat (not served here): only the members
// that this project calls, each handing on to the framework's own Activity call.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * No API-level check, unlike the support library.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
