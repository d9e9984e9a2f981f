/*
 * Initializes the app's settings store from the running Application through AppConfig.init
 * whenever a startup path calls setup.
 */
package lib.setup.base;

import android.app.Application;

import lib.common.base.util.AppConfig;

/**
 * What the app sets up when it starts: its settings store.
 */
public class SetupDelegate {

    public void setup(Application application) {
        AppConfig.init(application);
    }
}
