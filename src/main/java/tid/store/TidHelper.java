/*
 * Provides a terminal id (tid) and its client key by reading the record held in TidStore and, when
 * that record is unusable, fetching a new one from the server with CashierGentidRequest and saving
 * it through TidStore.saveTid. Most entry points first call ensureInitialized so SdkEnvironment is
 * set up with the context. Paths that reach the network refuse the main thread:
 * loadOrCreateTidInfo returns null there and resetTid throws. getTidOrEmpty and
 * loadOrCreateTidInfo are synchronized on the class, so they run one at a time.
 */
package tid.store;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import app.cashier.request.CashierGentidRequest;
import app.sdk.letter.Letter;
import pay.sdk.core.runtime.SdkRuntime;
import sdk.api.request.PayRequestInfo;
import sdk.api.request.SdkEnvironment;
import util.DeviceInfo;
import util.Logger;

public class TidHelper {

	/**
	 * Returns null when the store is null or any of its four fields (tid, client key and both
	 * device ids) is empty; the context argument is not used.
	 */
	private static TidInfo buildTidInfo(Context context, TidStore store) {
		if ((store == null) || (store.isIncomplete()))
			return null;

		return new TidInfo(store.getTid(), store.getClientKey(),
				store.getTimestamp().longValue());
	}

	public static void clearTid(Context context) {
		TidStore.getInstance(context).clear();
	}

	private static void ensureInitialized(Context context) {
		if (context == null) {
			return;
		}
		SdkEnvironment.getInstance().init(context);
	}

	/**
	 * Runs the request on the calling thread. A response without client_key makes getString throw,
	 * and the catch turns that into null. An empty tid leaves the store untouched, so the result
	 * is whatever record it already held, which may be null.
	 */
	private static TidInfo fetchTidInfo(Context context) throws Exception {
		try {
			Letter letter = new CashierGentidRequest().execute(
					PayRequestInfo.getCurrent(), context);
			if (letter == null)
				return null;
			JSONObject json = new JSONObject(letter.getBody());
			TidStore store = TidStore.getInstance(context);

			String tid = json.optString("tid");
			String clientKey = json.getString("client_key");
			if ((!TextUtils.isEmpty(tid)) && (!TextUtils.isEmpty(clientKey))) {
				store.saveTid(tid, clientKey);
			}
			return buildTidInfo(context, store);
		} catch (Throwable e) {
			// a failed request yields no tid
		}
		return null;
	}

	public static String getDeviceId(Context context) {
		ensureInitialized(context);
		return DeviceInfo.getInstance(context).getImei();
	}

	public static String getDeviceImsi(Context context) {
		ensureInitialized(context);
		return DeviceInfo.getInstance(context).getImsi();
	}

	/**
	 * A null or empty result, including the null returned on the main thread, becomes "" so
	 * callers never get null.
	 */
	public static synchronized String getTidOrEmpty(Context context) {

		TidInfo info = loadOrCreateTidInfo(context);
		return TidInfo.isInvalid(info) ? "" : info.getTid();
	}

	public static String getSecondaryId(Context context) {
		ensureInitialized(context);
		SdkRuntime.prepare();
		return SdkRuntime.getSecondary();
	}

	public static String getTidString(Context context) {
		ensureInitialized(context);
		SdkRuntime.prepare();
		return SdkRuntime.getTid();
	}

	public static TidInfo getTidInfo(Context context) {
		TidStore store = TidStore.getInstance(context);
		if (store.isInvalid()) {
			return null;
		}

		return new TidInfo(store.getTid(), store.getClientKey(),
				store.getTimestamp());
	}

	/**
	 * The stored record wins; the network is tried only when it is invalid. For example, after
	 * clearTid the tid is empty, so a worker-thread call fetches and saves a new one, while a
	 * main-thread call gets null.
	 */
	public static synchronized TidInfo loadOrCreateTidInfo(Context context) {
		
		Logger.logWarn("mspl", "load_create_tid");
		ensureInitialized(context);

		TidInfo info = loadTidInfo(context);
		if (TidInfo.isInvalid(info)) {
			// network requests must not run on the main thread
			if (Looper.myLooper() == Looper.getMainLooper())
			{

				return null;

			}
			try {
				info = fetchTidInfo(context);
			} catch (Throwable e) {
			}
		}

		return info;
	}

	public static TidInfo loadTidInfo(Context context) {
		ensureInitialized(context);
		TidInfo info = buildTidInfo(context, TidStore.getInstance(context));
		if (info == null) {
			Logger.logWarn("mspl", "load_tid null");
		}
		return info;
	}

	/**
	 * Clearing first means a failed fetch leaves the store with an empty tid rather than the old
	 * one; the result is true only when the fetch produced a non-empty tid.
	 */
	public static boolean resetTid(Context context) throws Exception {

        Logger.logWarn("mspl", "reset_tid");

        if(Looper.myLooper() ==  Looper.getMainLooper())
            throw new Exception("Must be called on worker thread");

       ensureInitialized(context);
        clearTid(context);
        TidInfo info = null;
        try {
            info = fetchTidInfo(context);
        } catch (Throwable e) {

        }
        return !TidInfo.isInvalid(info);
	}

}
