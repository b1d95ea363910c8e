/*
 * Static helpers shared by the other classes: they run script in the engine through ConchJNI,
 * build overlay views, show dialogs, convert between dp and pixels, and read the app label. Most
 * helpers read the current activity from mNowActivity, so it must be set before they are called;
 * getAppName prefers mApplication when that is set. Both showModal variants can be called from any
 * thread, because they post the dialog to the activity's UI thread. msgBox builds its dialog on
 * the calling thread.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import layaair.game.browser.ConchJNI;

public class FUtils
{
    public static final int mChannel = 1;
    /**
     * Log tag used by GainPermiss when logging permissions that were not granted.
     */
    public static final String TAG = "CreatorTAG";
    /**
     * Current activity; getActivity, dip2Px, px2dip, sceneSize and the fallback branch of
     * getAppName use it without a null check, while showModal returns quietly when it is null.
     */
    public static Activity mNowActivity = null;
    /**
     * When set, getSplashClass returns it instead of looking up a class by name; enterSplash casts
     * it to Class, so it must hold a Class object.
     */
    public static Object mStartActivity = null; // 启动画面绑定为此类
    public static Integer mAppName;
    public static Integer mDefLogo; // 默认图标
    /**
     * When non-null, getAppName reads the label through it instead of through mNowActivity.
     */
    public static Application mApplication = null;
    public interface VoidCall0 {void call();}
    public interface RstCall0<T> {T call();}
    /**
     * Callback taking one argument of type T1 and returning T0; GainPermiss uses it to pass the
     * names of denied permissions.
     */
    public interface RstCall1<T0, T1> {T0 call(T1 p);}
    public interface VoidCall3<T0, T1, T2> {void call(T0 p1, T1 p2, T2 p3);}

    public static void runJS(String str) {
        try {
            // Script is dropped, not queued, while the engine reports it is not initialized;
            // exceptions from the call are printed and swallowed.
            if (ConchJNI.g_bInitialized)
                ConchJNI.RunJS(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Activity getActivity() {
        return mNowActivity;
    }

    public static void printTrace() {
        // The exception is built only to capture and print the current call stack; it is never
        // thrown.
        Exception e = new Exception("ftest2====printTrace=======");
        e.printStackTrace();
    }

    public static void exitGame() {
        // Kills this app's own process, so nothing after the call, including System.exit, is
        // certain to run.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static ViewGroup createBannerView(Context activity, ViewGroup parentView) {
        FrameLayout contentView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Gravity takes effect only on the addContentView path, because the parentView branch adds
        // the view without these params.
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        contentView = new FrameLayout(activity);
        // Without a parent, the context is cast to Activity, so a plain non-activity Context here
        // throws ClassCastException.
        if (parentView != null){
            parentView.addView(contentView);
        }
        else {
            ((Activity)activity).addContentView(contentView, params);
        }
        return contentView;
    }

    public static ViewGroup createView(Context activity, ViewGroup parentView){
        FrameLayout contentView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Same as createBannerView, except that the layout params pin the view to the top-left
        // instead of the bottom-left.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        contentView = new FrameLayout(activity);
        if (parentView != null) {
            parentView.addView(contentView);
        } else {
            ((Activity)activity).addContentView(contentView, params);
        }
        return contentView;
    }

    /*启动画面绑定类型*/
    public static Object getSplashClass(){
        if (mStartActivity != null)
            return mStartActivity;
        try {
            // Fallback when no class was registered: a ClassNotFoundException is printed and null
            // is returned.
            return Class.forName("org.cocos2dx.javascript.SplashActivity");
        } catch (ClassNotFoundException err) {
            err.printStackTrace();
        }
        return null;
    }

    public static void enterSplash(Activity activity){
        // Starts the splash activity and finishes the caller, so the caller is not left on the
        // back stack.
        activity.startActivity(new Intent(activity, (Class)getSplashClass()));
        activity.finish();
    }

    public static Integer getDefLogo(){
        return mDefLogo;
    }

    public static String getAppName() {
        try{
            // Reads the label from mApplication when it is set; otherwise resolves the label
            // resource id of mNowActivity's package. Any failure, including a null mNowActivity,
            // is printed and yields null.
            if (mApplication != null) {
                PackageManager packageManager = mApplication.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mApplication.getPackageName(), 0);
                // getApplicationLabel returns a CharSequence; the cast assumes it is a String.
                return (String) packageManager.getApplicationLabel(applicationInfo);
            }
            PackageInfo packageInfo = mNowActivity.getPackageManager().getPackageInfo(mNowActivity.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return mNowActivity.getResources().getString(labelRes);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void msgBox(Activity activity, String title, String ctx, String butName, final VoidCall0 func) {
        // Builds and shows the dialog on the calling thread, so the caller must already be on the
        // UI thread; func runs only from the single positive button.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(ctx).
                setPositiveButton(butName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (func != null)
                            func.call();
                    }
                }).
                show();
    }

    public static int dip2Px(float f) {
        // Example: f = 10 at density 2.75 gives 27.5, which rounds to 28 pixels.
        float px = f * getActivity().getResources().getDisplayMetrics().density;
        return Math.round(px); // 四舍五入
    }

    public static int px2dip(float f){
        float density = mNowActivity.getResources().getDisplayMetrics().density;
        // Keeps the division finite if a display reports a density of zero or less.
        if (density <= 0) {
            density = 1;
        }
        // Adding 0.5 before truncating rounds to the nearest dp: 1080 px at density 2.75 is 392.7,
        // plus 0.5 truncates to 393.
        return (int)(f / density + 0.5f);
    }

    public static float[] sceneSize(boolean needTran){
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the areas taken by system bars, so the result is the full physical
        // screen, not only the app window.
        mNowActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float w = metrics.widthPixels;
        float h = metrics.heightPixels;
        // When needTran is set, both sides go through px2dip and come back as whole dp values
        // stored in floats.
        if (!needTran)
            return new float[]{w, h};
        else
            return new float[]{px2dip(w), px2dip(h)};
    }

    // 不支持传参 回调等.
    public static void showModal(final String title, final String ctx, final String ok, final boolean cancelable, final String cancel) {
        // Returns silently when there is no activity; the dialog itself is built on the UI thread
        // from mNowActivity as it stands when the task runs.
        final Activity activity = FUtils.mNowActivity;
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(FUtils.mNowActivity);
                builder.setTitle(title);
                builder.setMessage(ctx);
                builder.setCancelable(cancelable);
                // The positive button only dismisses the dialog.
                builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                // With cancelable false there is no negative button, and back presses or outside
                // touches do not dismiss the dialog.
                if (cancelable)
                    builder.setNegativeButton(cancel, null);
                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Same dialog as the overload above, but okCall and cancelCall run on the UI thread from the
     * button handlers; either may be null.
     */
    public static void showModal(final String title, final String ctx, final String ok, final boolean cancelable, final String cancel, final VoidCall0 okCall, final VoidCall0 cancelCall) {
        final Activity activity = FUtils.mNowActivity;
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(FUtils.mNowActivity);
                builder.setTitle(title);
                builder.setMessage(ctx);
                builder.setCancelable(cancelable);
                builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (okCall != null)
                            okCall.call();
                    }
                });
                // Dismissing a cancelable dialog with back or an outside touch calls neither
                // callback; only the negative button runs cancelCall.
                if (cancelable)
                    builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (cancelCall != null)
                                cancelCall.call();
                        }
                    });
                builder.create();
                builder.show();
            }
        });
    }

}
