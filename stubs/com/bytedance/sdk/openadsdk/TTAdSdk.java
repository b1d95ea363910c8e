// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// init answers later on the main looper, as the SDK does: success when the config has an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The context goes unused in this stub; the real SDK needs it to start.
     */
    public static void init(Context context, final TTAdConfig config, final InitCallback callback) {
        post(new Runnable() {
            public void run() {
                if (config.appId != null && !config.appId.isEmpty())
                    callback.success();
                else
                    callback.fail(4000, "appId is empty");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    static void post(Runnable runnable) {
        post(runnable, 0);
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
