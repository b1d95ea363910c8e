/*
 * A full-screen dialog that the back key cannot close, holding a percent line and a tip line that
 * are set from outside. The tip line cycles on a main-looper Handler. setTips cancels any running
 * cycle and restarts at the first tip. dismissSplash removes the pending callback so the cycle
 * does not outlive the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevex.weddinga.R;

/**
 * The loading screen that the game's scripts drive through JSBridge: a full-screen dialog in one
 * background colour, with a percent line and a tip line in the font colour.
 */
public class SplashDialog extends Dialog {
    // 每条tips显示的时间，单位毫秒
    protected static final int TIP_INTERVAL = 3000;
    protected LinearLayout mLayout;
    protected TextView mPercentView;
    protected TextView mTipView;
    protected String[] mTips = new String[0];
    protected int mTipIndex = 0;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shows the current tip, advances the index with wrap-around and reposts itself. With tips
     * {"one","two"}, the text goes one, two, one every 3000 ms. It needs a non-empty mTips, since
     * an empty array fails both the index and the modulo.
     */
    protected Runnable mNextTip = new Runnable() {
        public void run() {
            mTipView.setText(mTips[mTipIndex]);
            mTipIndex = (mTipIndex + 1) % mTips.length;
            mHandler.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        // The framework's black full-screen theme with no title bar, so the layout covers the
        // whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mPercentView = new TextView(context);
        mTipView = new TextView(context);
        mLayout.addView(mPercentView);
        mLayout.addView(mTipView);
        setContentView(mLayout);
        setCancelable(false);
        setBackgroundColor(context.getResources().getColor(R.color.splash_background));
        setFontColor(context.getResources().getColor(R.color.splash_font));
        // Starts at 0, which the splash_percent format shows as "0%", as MainActivityTest expects.
        setPercent(0);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        mPercentView.setTextColor(color);
        mTipView.setTextColor(color);
    }

    public void setPercent(int percent) {
        // The integer is formatted through the splash_percent resource, so 42 becomes "42%".
        mPercentView.setText(getContext().getString(R.string.splash_percent, percent));
    }

    public void setTips(String[] tips) {
        // Removing the pending callback first keeps two cycles from running at once when the tips
        // are replaced.
        mHandler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        // An empty array starts no cycle and leaves the last tip text on screen.
        if (tips.length > 0)
            mNextTip.run();
    }

    public void showTextInfo(boolean show) {
        // GONE rather than INVISIBLE, so hidden lines take no space and the centred layout closes
        // up.
        mPercentView.setVisibility(show ? View.VISIBLE : View.GONE);
        mTipView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
