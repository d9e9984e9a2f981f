/*
 * Answers whether QQ login may start by returning the pay config's static QQ login flag; the
 * activity argument is never read.
 */
package app.ad.platform;

import android.app.Activity;

import com.galrera.framework.pay.InitPayConfig;

/**
 * Gate of the QQ login route in LoginUtil: QQ login may start only when the pay config has set
 * QQ login up.
 */
public class LoginChecker {

    public static boolean checkQqLogin(Activity activity) {
        return InitPayConfig.QQ_LOGIN_INIT_FLAG;
    }
}
