// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// Once its view is on screen the splash shows, and after its display time it is over.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    static final int DISPLAY_TIME = 3000;
    private final View view;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View splashView) {
        view = splashView;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                TTAdSdk.post(new Runnable() {
                    public void run() {
                        if (listener != null)
                            listener.onAdShow(view, getInteractionType());
                        TTAdSdk.post(new Runnable() {
                            public void run() {
                                if (listener != null)
                                    listener.onAdTimeOver();
                            }
                        }, DISPLAY_TIME);
                    }
                });
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /**
     * Fixed at 3 here; the real SDK gives each ad's own interaction type.
     */
    public int getInteractionType() {
        return 3;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
