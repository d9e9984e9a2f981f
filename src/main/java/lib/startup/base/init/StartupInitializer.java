/*
 * Runs app startup by handing the Application to whichever delegate GlobalSetup returns at that
 * moment, so changing the installed delegate changes what startup does.
 */
package lib.startup.base.init;

import android.app.Application;

import lib.setup.base.GlobalSetup;

/**
 * Runs the installed setup delegate when the app starts.
 */
public class StartupInitializer {

    public static void init(Application application) {
        GlobalSetup.getDelegate().setup(application);
    }
}
