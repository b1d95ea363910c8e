// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// Showing the ad plays it through to the listener set on it, with the reward granted.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private RewardAdInteractionListener playAgainListener;
    private TTAppDownloadListener downloadListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        playAgainListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Finishes at once and always grants 1; the real SDK plays the video and verifies the reward
     * first.
     */
    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.post(new Runnable() {
            public void run() {
                if (listener == null)
                    return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onAdClose();
            }
        });
    }
}
