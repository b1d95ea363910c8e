// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// Showing the ad plays it through to the listener set on it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Finishes at once and ignores the activity; the real SDK plays the video first.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TTAdSdk.post(new Runnable() {
            public void run() {
                if (listener == null)
                    return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
