/*
 * The launch activity registers itself with JSBridge and AdHelper, then asks GainPermiss for two
 * optional permissions and one mandatory one. When the mandatory one is granted, it starts the
 * splash ad. When the splash ad's callback runs, the splash container is detached and a
 * SplashDialog loading screen is shown and kept in the static mSplashDialog. Permission answers
 * are routed back to GainPermiss through onRequestPermissionsResult.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class MainActivity extends Activity {
    /**
     * Static, so it outlives any one instance. It stays null until the splash ad's callback runs,
     * and AppRunner sets it back to null before each start.
     */
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        AdHelper.initMain(this);
        // Optional permissions first, then the mandatory one; once that is granted, the splash ad.
        GainPermiss.needPermiss(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new FUtils.VoidCall0() {
                    public void call() {
                        AdHelper.showSplashAd(null, new FUtils.VoidCall0() {
                            public void call() {
                                // The splash is over: its container leaves the screen and the loading screen shows.
                                if (AdHelper.splashView != null && AdHelper.splashView.getParent() instanceof ViewGroup)
                                    ((ViewGroup) AdHelper.splashView.getParent()).removeView(AdHelper.splashView);
                                // MainActivity.this rather than the anonymous callback is the
                                // dialog's Context.
                                mSplashDialog = new SplashDialog(MainActivity.this);
                                mSplashDialog.showSplash();
                            }
                        });
                    }
                }, new String[]{"存储"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission answer reaches GainPermiss only through here; AppRunner.answer feeds
        // its answers in by the same route.
        GainPermiss.doRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // AdHelper.inDestroy runs before the framework's onDestroy, while the Activity is still
        // alive.
        AdHelper.inDestroy(this);
        super.onDestroy();
    }
}
