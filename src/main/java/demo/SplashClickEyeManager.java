package demo;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Keeps the splash ad, its container and the decor view for the splash's small-window (click-eye)
 * hand-off.
 */
public class SplashClickEyeManager {
    private static SplashClickEyeManager mInstance = null;
    protected TTSplashAd mSplashAd = null;
    protected View mSplashView = null;
    protected View mDecorView = null;

    /**
     * Created on first use; every caller shares this one instance.
     */
    public static SplashClickEyeManager getInstance() {
        if (mInstance == null)
            mInstance = new SplashClickEyeManager();
        return mInstance;
    }

    /**
     * Replaces any earlier splash; the three references stay until the next call.
     */
    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }
}
