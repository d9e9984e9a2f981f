/*
 * Finishes all of the app's tasks first, then kills the app's own process by its pid.
 */
package app.base.core.util;

import android.os.Process;

import com.tormeto.muke.App;

/**
 * Leaves the app: every task is finished, then the process ends.
 */
public class AppExit {

    public static void exit() {
        App.finishAllTasks();
        Process.killProcess(Process.myPid());
    }
}
