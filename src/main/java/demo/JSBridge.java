/*
 * Relays calls from script to a splash dialog held by MainActivity, and passes ad result messages
 * between Java and the engine. Each splash setter posts its work to a Handler on the main looper,
 * so it can be called from any thread and runs later, in the order posted.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge
{
    /**
     * Bound to the main looper, so posted splash updates run on the UI thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    // 关闭browser loading
    public static void hideSplash()
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    // 设置字体颜色
    public static void setFontColor(final String color)
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                // parseColor runs inside the posted task, so an unrecognised color string throws
                // on the main thread rather than in the caller.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    // 设置tips
    public static void setTips(final JSONArray tips)
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The JSONArray is copied into a String array on the main thread; a
                    // JSONException is printed and no tips are set.
                    String[] tipsStr = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++)
                    {
                        tipsStr[i] = tips.getString(i);
                    }

                    MainActivity.mSplashDialog.setTips(tipsStr);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置背景颜色
    public static void bgColor(final String color)
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    // 设置加载百分比
    public static void loading(final double percent)
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                // The cast truncates, so 99.9 becomes 99.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    }

    // 是否显示文字信息
    public static void showTextInfo(final boolean showText)
    {
        m_Handler.post(new Runnable()
        {
            public void run()
            {
                MainActivity.mSplashDialog.showTextInfo(showText);
            }
        });
    }

    // java向js传递信息
    public static void msg2Js(String key, String value) {
        Log.i("ftest4", "ftest4====msg2Js======key:" + key + ";msg=" + value);
        try {
            // Messages are dropped, not queued, until the engine reports it is initialized.
            if (ConchJNI.g_bInitialized)
                procMsg(key, value);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    // js向java传递信息
    public static void msg2Java(String key, String value) {
        AdHelper.procMsg(key, value);
    }

    protected static void procMsg(String key, String value){
        // For onClose, the value "true" sends '0' to the script and any other value sends '1';
        // onFail always sends '1'. Other keys are ignored.
        if (key.equals("rewardVideo.onClose")) { // 关闭广告 成功还是失败
            boolean bopen = value.equals("true");
            ConchJNI.RunJS("window.Moyu.onMoyuAdBack('" + String.valueOf(!bopen ? 1 : 0) + "')");
        } else if(key.equals("rewardVideo.onFail")){
            ConchJNI.RunJS("window.Moyu.onMoyuAdBack('1')");
        }
    }
}
