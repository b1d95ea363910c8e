// Stand-in for the 穿山甲 ad SDK (not served here; an ad service is not rebuilt): only the types and
// members that AdHelper calls.
// render() makes a placeholder view of the requested size in dp (height 0: it fits its content),
// which reports its show once it is on screen; showInteractionExpressAd() shows it in a dialog;
// destroy() takes it off the screen and tells the listener the ad is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private final int color;
    private int slideIntervalTime;
    private AdInteractionListener listener;
    private View view;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        this.context = context;
        this.slot = slot;
        this.color = color;
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Draws a plain coloured view, not an ad, and never fails; the real SDK renders the ad's
     * content.
     */
    public void render() {
        TTAdSdk.post(new Runnable() {
            public void run() {
                view = TTAdNative.placeholder(context, color);
                float density = context.getResources().getDisplayMetrics().density;
                int height = slot.expressHeight > 0 ? Math.round(slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(slot.expressWidth * density), height));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                        if (listener != null)
                            listener.onAdShow(v, 2);
                    }

                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                if (listener != null)
                    listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (view == null)
            return;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (listener != null)
                    listener.onAdDismiss();
            }
        });
        dialog.show();
    }

    public void destroy() {
        if (view == null)
            return;
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        if (listener != null)
            listener.onAdDismiss();
    }
}
