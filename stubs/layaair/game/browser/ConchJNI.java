// Stand-in for the LayaAir engine's bridge to the game's scripts (the engine is not here). It stands
// for an engine that has started, and hands each script to the log under the tag ConchJNI, so that
// a run can read what the Java side told the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static boolean g_bInitialized = true;

    public static void RunJS(String script) {
        // Only logs; the real engine runs the script.
        Log.i("ConchJNI", script);
    }
}
