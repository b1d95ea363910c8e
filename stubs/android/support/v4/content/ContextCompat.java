// Replacement for the Android support library's ContextCompat (not served here): only the member
// that this project calls, handing on to the framework's Context.checkSelfPermission.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /**
     * Needs API 23, unlike the support library.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
