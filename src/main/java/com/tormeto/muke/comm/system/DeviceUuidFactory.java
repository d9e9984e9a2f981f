/*
 * Produces one device UUID per process and keeps it in two stores: a private preferences file and
 * a hidden file in the external storage root, so either store can restore it. The private
 * constructor, reached through getInstance, reads preferences first and falls back to the external
 * files when storage permission is granted. It writes any value it finds back to both stores. Only
 * when no parseable id exists does it build one from telephony ids, ANDROID_ID or a random UUID.
 * The IMEI string is looked up and saved the same way alongside the id.
 */
package com.tormeto.muke.comm.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidFactory {
    private static final String prefsName = "tobindevice_id.xml";
    private static final String deviceIdFileName = ".tobindevid.conf";

    private static final String deviceIdKey = "device_id";

    private static final String imeiFileName = ".tobinimei.conf";

    private static final String imeiKey = "imei";
    private static String imei;

    private static DeviceUuidFactory instance = null;

    public enum permission {
        READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE
    }

    /**
     * The permission name is built as android.permission. plus the enum constant's name, so each
     * constant must spell a platform permission exactly. The check passes if either the calling
     * process or this app holds it.
     */
    private boolean checkPermission(Context context, permission per) {
        int res = context.checkCallingOrSelfPermission("android.permission." + per.toString());
        return res == PackageManager.PERMISSION_GRANTED;
    }

    private DeviceUuidFactory(Context context) {
        // deviceUuid is static, so the whole lookup runs once per process. Later instances skip
        // straight past it and share the same value.
        if (deviceUuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
                    String id_s = prefs.getString(deviceIdKey, null);
                    String imeis = prefs.getString(imeiKey, null);
                    // External files are read only when preferences hold nothing and storage
                    // permission is granted. The same permission gates every external read and
                    // write below.
                    if (TextUtils.isEmpty(id_s) && checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                        id_s = readExternalFile(deviceIdFileName);
                    }
                    if (TextUtils.isEmpty(imeis) && checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                        imeis = readExternalFile(imeiFileName);
                    }
                    // A found IMEI is copied back to preferences and to the file so both copies
                    // exist. writeExternalFile leaves an existing file untouched.
                    if (!TextUtils.isEmpty(imeis)) {
                        imei = imeis;
                        prefs.edit().putString(imeiKey, imei).commit();
                        if (checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                            writeExternalFile(imei, imeiFileName);
                        }
                    }
                    // Only null reaches the generation branch; an empty or malformed string from
                    // the file is treated as null.
                    if (id_s != null) {
                        try {
                            deviceUuid = java.util.UUID.fromString(id_s);
                        } catch (IllegalArgumentException e) {
                            id_s = null;
                        }
                    }
                    // Reached only with a parsed UUID; saving it again restores whichever store
                    // was missing it.
                    if (id_s != null) {
                        prefs.edit().putString(deviceIdKey, deviceUuid.toString()).commit();
                        if (checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                            writeExternalFile(deviceUuid.toString(), deviceIdFileName);
                        }
                    } else {
                        // Three sources are tried in order: telephony ids, then ANDROID_ID, then a
                        // random UUID.
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        String deviceId = "";
                        String simSN = "";
                        try {
                            if (checkPermission(context, permission.READ_PHONE_STATE)) {
                                final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                deviceId = tm.getDeviceId();
                                simSN = tm.getSimSerialNumber();
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        // Both telephony strings must be present, and a device id of fifteen zeros
                        // is rejected.
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(simSN) && !deviceId.equals("000000000000000")) {
                            // The high 64 bits come from the ANDROID_ID hash. The low 64 bits put
                            // the device id hash above the SIM serial hash; for example, hashes 1
                            // and 2 give a low half of 0x0000000100000002.
                            deviceUuid = new java.util.UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | simSN.hashCode());
                        } else if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId) && Build.VERSION.SDK_INT <= 26) {
                            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always
                            // yields the same UUID. One specific ANDROID_ID value and API levels
                            // above 26 skip this tier.
                            deviceUuid = java.util.UUID.nameUUIDFromBytes(androidId.getBytes());
                        } else {
                            // A random UUID lasts only through the two stores written below;
                            // clearing both gives a new id next time.
                            deviceUuid = java.util.UUID.randomUUID();
                        }
                        // The device id read here becomes the stored IMEI even when it did not
                        // feed the UUID.
                        if (!TextUtils.isEmpty(deviceId)) {
                            imei = deviceId;
                            prefs.edit().putString(imeiKey, imei).commit();
                            if (checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                                writeExternalFile(imei, imeiFileName);
                            }
                        }
                        prefs.edit().putString(deviceIdKey, deviceUuid.toString()).commit();
                        if (checkPermission(context, permission.WRITE_EXTERNAL_STORAGE)) {
                            writeExternalFile(deviceUuid.toString(), deviceIdFileName);
                        }
                    }
                }
            }
        }
    }

    /**
     * The first call's context drives the lookup. Later calls ignore their context and return the
     * cached instance.
     */
    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }

    /**
     * Returns the whole file, read in 100-character chunks, or null when the storage root or the
     * file is missing or any exception occurs. The content is returned without trimming.
     */
    private static String readExternalFile(String fileName) {
        try {
            String sDCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dirFile = new File(sDCardDir);
            File configFile = new File(dirFile, fileName);
            if (dirFile.exists() && configFile.exists()) {
                FileReader fileReader = new FileReader(configFile);
                StringBuilder sbFile = new StringBuilder();
                int count;
                char[] buf = new char[100];
                while ((count = fileReader.read(buf)) > 0) {
                    sbFile.append(buf, 0, count);
                }
                fileReader.close();
                return sbFile.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes only when the file does not exist yet, so the first value written stays. Text is
     * stored as UTF-8, and failures are only logged.
     */
    private static void writeExternalFile(String fileDetail, String fileName) {
        String sDCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File configFile = new File(sDCardDir, fileName);
        if (!configFile.exists()) {
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(configFile), "utf-8");
                try {
                    outputStreamWriter.write(fileDetail);
                    outputStreamWriter.flush();
                    outputStreamWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null until the first instance is built, then shared by every instance.
     */
    private static UUID deviceUuid;

    public UUID getDeviceUuid() {
        return deviceUuid;
    }
}
