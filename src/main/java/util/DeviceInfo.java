/*
 * Collects device details, with every lookup falling back to a fixed value instead of throwing. A
 * lazily created single instance holds the Wi-Fi MAC, read once at construction. Static helpers
 * report the network type and locale without that instance. getDeviceInfo joins the subscriber and
 * device identifiers as "imsi|imei", and getShortDeviceId takes its first eight characters.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alipay.sdk.util.e;

public class DeviceInfo {

    private static DeviceInfo instance = null;
    private static final String ZERO_MAC = "00:00:00:00:00:00";

    private String mac;

    /**
     * The finally block runs after success and after a caught exception alike, so mac is always
     * set and an empty or failed read becomes ZERO_MAC.
     */
    private DeviceInfo(Context context) {
        String macaddress = null;

        try {
            macaddress = ((WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (TextUtils.isEmpty(macaddress)) {
                macaddress = ZERO_MAC;
            }
            mac = macaddress;
        }

    }

    public static DeviceInfo getInstance(Context context) {
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }


    public static e getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni;
        // A null ConnectivityManager also ends here, because the resulting NullPointerException is
        // caught and NONE is returned.
        try {
            ni = cm.getActiveNetworkInfo();

            // Mobile connections are mapped by their subtype through e.a and Wi-Fi gives WIFI; no
            // active network, or any other type, gives NONE.
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                return e.a(ni.getSubtype());
            } else if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI)
                return e.WIFI;
            else {
                return e.NONE;
            }
        } catch (Exception e) {
            // ignore the exception
        }

        return e.NONE;
    }

    public static String getShortDeviceId(Context context) {
        // With the current placeholders the string is 31 characters (15, a bar, then 15), so the
        // eight-character prefix always exists and comes from the IMSI part.
        return DeviceInfo.getInstance(context).getDeviceInfo().substring(0, 8);
    }

    public String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        String strImsi = "";
        strImsi = getImsi();
        sb.append(strImsi).append("|");
        String strImei = "";
        strImei = getImei();
        if (TextUtils.isEmpty(strImei))
            strImei = "000000000000000";
        sb.append(strImei);
        return sb.toString();
    }

    public String getMac() {
        return mac;
    }

    // No real device identifier is read; a fixed placeholder is returned.
    public String getImei() {
        return "000000000000000";
    }

    // No real subscriber identifier is read; a fixed placeholder is returned.
    public String getImsi() {
        return "000000000000000";
    }

    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }

        try {
            Configuration config = context.getResources().getConfiguration();
            return config.locale.toString();
        } catch (Throwable ex) {
        }
        return "";
    }
}
