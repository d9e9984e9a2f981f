/*
 * Keeps one process-wide record of tid, client key, timestamp and two device ids. The record is
 * stored as an encrypted JSON string in SharedPreferences through the nested LocalPrefs helpers.
 * getInstance builds the singleton and loads the record once a context is known. A record with any
 * empty field is thrown away and replaced by fresh in-memory values that have an empty tid. That
 * record stays incomplete until saveTid stores a server-issued tid and writes the whole record
 * back.
 */
package tid.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

import app.sdk.crypto.CipherUtil;
import util.Logger;

public class TidStore {
	/**
	 * Shared with LocalPrefs; until it is set, every preference read returns null or false and
	 * every write or removal does nothing.
	 */
	private static Context appContext;

	public static final String KEY_CLIENT_KEY = "client_key";
	public static final String KEY_TID = "tid";

	public static final String KEY_TIDINFO = "tidinfo";
	public static final String KEY_TIMESTAMP = "timestamp";

	public static final String KEY_VIMEI = "vimei";
	public static final String KEY_VIMSI = "vimsi";

	public static final String PREF_NAME = "alipay_tid_storage";
	private String clientKey;
	private String imei;
	private String imsi;
	private boolean initialized = false;
	private static TidStore instance;

	private long timestamp;
	private String tid;

	/**
	 * The application context is refreshed on every call, but prefs are read only until a call has
	 * supplied a context.
	 */
	private void init(Context context) {

		if (context !=null) {
			appContext = context.getApplicationContext();
		}
		if (initialized) {
			return;
		}
		// With no context yet, initialized stays false so a later call can load again, but
		// loadFromPrefs still runs now and, finding nothing, resets to fresh values.
		initialized = appContext != null;
		loadFromPrefs();
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * init runs only while appContext is null, so the first call that passes a non-null context
	 * fixes both the context and the loaded record.
	 */
	public static synchronized TidStore getInstance(Context context) {

		if (instance == null) {
			instance = new TidStore();
		}

		if (appContext == null) {

			instance.init(context);
		}
		return instance;
	}

	/**
	 * The timestamp defaults to the current time when the stored JSON lacks one; any parse or
	 * decrypt exception is logged and handled like a missing record.
	 */
	private void loadFromPrefs() {
		String clientKey = null;
		String tid = null;
		Long timestamp = Long.valueOf(System.currentTimeMillis());
		String imei = null;
		String imsi = null;
		try {

			String stored = LocalPrefs.getLocalPreference(PREF_NAME,
					KEY_TIDINFO, true);
			if (!TextUtils.isEmpty(stored)) {
				JSONObject json = new JSONObject(stored);
				tid = json.optString(KEY_TID, "");
				clientKey = json.optString(KEY_CLIENT_KEY, "");
				timestamp = Long.valueOf(json.optLong(KEY_TIMESTAMP,
						System.currentTimeMillis()));
				imei = json.optString(KEY_VIMEI, "");
				imsi = json.optString(KEY_VIMSI, "");
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		Logger.logWarn("mspl", "tid_str: load");
		// Partial records are never kept: a single empty field makes the whole stored entry get
		// discarded.
		if (anyEmpty(tid, clientKey, imei, imsi)) {
			resetValues();

		} else {

			this.tid = tid;
			this.clientKey = clientKey;
			this.timestamp = timestamp;
			this.imei = imei;
			this.imsi = imsi;
		}
	}

	private boolean anyEmpty(String str1, String str2, String str3, String str4) {
		return (TextUtils.isEmpty(str1)) || (TextUtils.isEmpty(str2))
				|| (TextUtils.isEmpty(str3)) || (TextUtils.isEmpty(str4));
	}

	/**
	 * Hex milliseconds followed by a decimal number from 1000 to 9999, for example "18b2c3d4e5f"
	 * plus 4321 gives "18b2c3d4e5f4321".
	 */
	private String generateRandomId() {
		return Long.toHexString(System.currentTimeMillis())
				+ (new Random().nextInt(9000) + 1000);
	}

	/**
	 * Only changes memory and removes the stored entry; the new client key and ids reach storage
	 * only when saveTid later persists.
	 */
	private void resetValues() {
		this.tid = "";
		this.clientKey = generateClientKey();
		this.timestamp = System.currentTimeMillis();
		this.imei = generateRandomId();
		this.imsi = generateRandomId();
		LocalPrefs.removePreference(PREF_NAME, KEY_TIDINFO);
	}

	/**
	 * Writes all five fields, so a save also stores the current device ids; failures are logged
	 * and dropped.
	 */
	private void persist() {
		try {
			JSONObject json = new JSONObject();
			json.put(KEY_TID, this.tid);
			json.put(KEY_CLIENT_KEY, this.clientKey);
			json.put(KEY_TIMESTAMP, this.timestamp);
			json.put(KEY_VIMEI, this.imei);
			json.put(KEY_VIMSI, this.imsi);
			LocalPrefs.putPreference(PREF_NAME, KEY_TIDINFO,
					json.toString(), true);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public String getImsi() {
		return this.imsi;
	}

	public String getTid() {
		return this.tid;
	}

	/**
	 * Empty input is ignored and the old values are kept; otherwise the timestamp is set to now
	 * before the record is written.
	 */
	public void saveTid(String tid, String clientKey) {
		Logger.logWarn("mspl", "tid_str: save");

		if ((TextUtils.isEmpty(tid))
				|| (TextUtils.isEmpty(clientKey))) {
			return;
		}
		this.tid = tid;
		this.clientKey = clientKey;
		this.timestamp = System.currentTimeMillis();
		persist();

		onSaved();
	}

	private void onSaved() {

	}

	public Long getTimestamp() {
		return this.timestamp;
	}

	public String getImei() {
		return this.imei;
	}

	public String getClientKey() {
		return this.clientKey;
	}

	public boolean isIncomplete() {
		return (TextUtils.isEmpty(this.tid))
				|| (TextUtils.isEmpty(this.clientKey))
				|| (TextUtils.isEmpty(this.imei))
				|| (TextUtils.isEmpty(this.imsi));
	}

	private void update(String tid, String clientKey, String imei, String imsi,
			Long timestamp) {
		if (anyEmpty(tid, clientKey, imei, imsi)) {
			return;
		}
		this.tid = tid;
		this.clientKey = clientKey;
		this.imei = imei;
		this.imsi = imsi;
		if (timestamp == null) {
			this.timestamp = System.currentTimeMillis();
		} else {
			this.timestamp = timestamp;
		}

		persist();
	}

	/**
	 * Keeps at most the last 10 hex digits of the current millis, so "18b2c3d4e5f" becomes
	 * "8b2c3d4e5f".
	 */
	public String generateClientKey() {
		String str = Long.toHexString(System.currentTimeMillis());
		if (str.length() > 10) {
			return str.substring(str.length() - 10);
		}
		return str;
	}

	public void clear() {
		Logger.logWarn("mspl", "tid_str: del");
		resetValues();
	}

	public boolean isInvalid() {
		return isIncomplete();
	}

	public static class LocalPrefs {
		// cipher key: package name padded with zeros to 24 characters
		private static String buildKey() {
			String packageName;
			try {
				packageName = getAppContext().getApplicationContext()
						.getPackageName();
			} catch (Throwable e) {
				Logger.logException(e);
				packageName = "";
			}
			// For example, a 15-character package name gets 9 zeros appended, and a name longer
			// than 24 characters is cut to its first 24.
			return (packageName + "0000000000000000000000000000").substring(0, 24);
		}

		/**
		 * Empty stored values and unencrypted keys are returned as read; other values are
		 * decrypted with buildKey.
		 */
		public static String getLocalPreference(String prefName,
				String key, boolean encrypted) {

			if (getAppContext() == null) {
				return null;
			}
			String str;

			str = getAppContext().getSharedPreferences(prefName, 0)
					.getString(key, null);
			if ((TextUtils.isEmpty(str)) || (!encrypted)) {

				Logger.logWarn("mspl", "tid_str: from local");
				return str;
			}

			str = CipherUtil.decrypt(buildKey(), str, str);
			// An empty decryption result is still returned, and loadFromPrefs then treats it as no
			// record.
			if (TextUtils.isEmpty(str)) {
				Logger.logWarn("mspl", "tid_str: pref failed");
			}

			Logger.logWarn("mspl", "tid_str: from local");
			return str;
		}

		public static void putLocalPreference(String prefName,
				String key, String value) {
			putPreference(prefName, key, value, true);
		}

		/**
		 * When encrypted is true, the stored string is the CipherUtil output under buildKey, so it
		 * must be read back with encrypted set to true.
		 */
		public static void putPreference(String prefName,
				String key, String value, boolean encrypted) {
			if (getAppContext() == null) {
				return;
			}

			String str;

			SharedPreferences sharedPreferences = getAppContext()
					.getSharedPreferences(prefName, 0);
			if (encrypted) {

				str = buildKey();
				String encryptedValue = CipherUtil
						.encrypt(str, value, value);
				if (TextUtils.isEmpty(encryptedValue)) {
					String.format(
							"LocalPreference::putLocalPreferences failed %s，%s",
							value, str);
				}
				value = encryptedValue;
			}
			sharedPreferences.edit().putString(key, value)
					.apply();
		}

		public static void removePreference(String prefName,
				String key) {

			if (getAppContext() == null) {
				return;
			}

			getAppContext().getSharedPreferences(prefName, 0).edit()
					.remove(key).apply();
		}

		public static boolean hasPreference(String prefName, String key) {

			if (getAppContext() == null) {
				return false;
			}

			return getAppContext().getSharedPreferences(prefName, 0)
					.contains(key);
		}

		public static String getPreference(String prefName, String key) {
			return getLocalPreference(prefName, key, true);
		}

		public static boolean hasPreferenceKey(String prefName, String key) {

			if (getAppContext() == null) {
				return false;
			}

			return getAppContext().getSharedPreferences(prefName, 0)
					.contains(key);
		}
	}

}
