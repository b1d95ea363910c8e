/*
 * Hands the Application to AdHelper.initApp once the framework's own onCreate has run.
 */
package demo;

import android.app.Application;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdHelper.initApp(this);
    }
}
