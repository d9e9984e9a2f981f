/*
 * Collects payment statistics and delivers them to a server. Most static methods do nothing when
 * the request info is null and otherwise hand the call to its bizInfo collector; record and
 * recordTrade turn that collector into a report string. RecordStore keeps undelivered reports in
 * an ordered key-to-report map, saved encrypted as one JSON string and reloaded and rewritten
 * whole on every call. TradeLogSession stores a report first, then on a new thread sends it and
 * drains up to four queued reports oldest first, deleting each one that is sent. VersionCounter
 * hands out a persisted number that grows by one per call.
 */
package app.cashier.stat;

import app.cashier.sdk.config.ConfigManager;
import app.cashier.sdk.request.impl.DefaultCashierRequest;
import app.cashier.request.ExtendedCashierRequest;
import app.sdk.letter.BaseRequest;
import sdk.api.request.PayRequestInfo;
import util.Logger;
import util.SecurePreferences;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class EventReporter {

    private EventReporter() {
    }

    /**
     * Injects context to biz info.
     *
     * @param req      req
     * @param bizType  bizType
     * @param bizKey   bizKey
     * @param context  context
     */
    public static void injectContext(PayRequestInfo req, String bizType, String bizKey, String context) {
        if (req == null) {
            return;
        }

        req.bizInfo.injectContext(bizType, bizKey, context);
    }

    /**
     * @param context context
     */
    public static synchronized void init(Context context) {
        // Stores nothing new; it only starts a background drain of records that earlier runs left
        // queued.
        TradeLogSession.init(context);
    }

    /**
     * 记录，添加入日志堆
     *
     * @param requestInfo   requestInfo
     * @param isHalfSuccess isHalfSuccess
     * @param bizKey        bizKey
     */
    public static synchronized void record(Context context, PayRequestInfo requestInfo, String isHalfSuccess, String bizKey) {
        if (context == null || requestInfo == null) {
            return;
        }

        try {
            // Only queues the report under bizKey, or under a random UUID when bizKey is empty,
            // without sending it; a later drain delivers it. Any failure, including building the
            // report, is logged and swallowed.
            RecordStore.append(context, requestInfo.bizInfo.buildReport(isHalfSuccess), bizKey);
        } catch (Throwable e) {
            Logger.logException(e);
        }
    }

    /**
     * @param req  req
     * @param type type
     * @param info info
     */
    public static void logInfo(PayRequestInfo req, String type, String info) {
        if (req == null) {
            return;
        }

        req.bizInfo.logInfo(type, info);
    }

    /**
     * @param req     req
     * @param type    type
     * @param scene   scene
     * @param content content
     */
    public static void logDetail(PayRequestInfo req, String type, String scene, String content) {
        if (req == null) {
            return;
        }

        req.bizInfo.logDetail(type, scene, content);
    }

    /**
     * @param req   req
     * @param type  type
     * @param event event
     */
    public static void logError(PayRequestInfo req, String type, String event, Throwable error, String msg) {
        if (req == null) {
            return;
        }

        req.bizInfo.logError(type, event, error, msg);
    }

    /**
     * @param req   req
     * @param type  type
     * @param event event
     */
    public static void logWarn(PayRequestInfo req, String type, String event, Throwable error) {
        if (req == null) {
            return;
        }

        // Warnings go through the same exception channel as logException, but with the caller's
        // event name.
        req.bizInfo.logException(type, event, error);
    }


    /**
     * @param req   req
     * @param type  type
     * @param error error
     */
    public static void logException(PayRequestInfo req, String type, Throwable error) {
        if (req == null || error == null || error.getClass() == null) {
            return;
        }

        // The exception's simple class name becomes the event, e.g. an IllegalStateException is
        // logged under the event IllegalStateException.
        req.bizInfo.logException(type, error.getClass().getSimpleName(), error);
    }

    public static void addEvent(PayRequestInfo req, String type, String key, String value) {
        if (req == null) {
            return;
        }

        // Same as logDetail, with key passed as the scene.
        req.bizInfo.logDetail(type, key, value);
    }

    public static void addCount(PayRequestInfo req, String type, String key) {
        if (req == null) {
            return;
        }

        // Same as logInfo, with key passed as the info.
        req.bizInfo.logInfo(type, key);
    }

    /**
     * Notes the API call in the request's statistics: its token and the payload length.
     */
    public static void reportInvoke(Context context, PayRequestInfo req, String payload, String token) {
        if (context == null || req == null) {
            return;
        }

        // Example: token "t1" with a 120-character payload records "t1|120"; a null payload
        // records "t1|0".
        req.bizInfo.logDetail("biz", "invoke", token + "|" + (payload == null ? 0 : payload.length()));
    }

    public static void reportError(PayRequestInfo req, String type, String event, String msg) {
        if (req == null) {
            return;
        }

        // Logs an error that has no throwable, so only the message is kept.
        req.bizInfo.logError(type, event, null, msg);
    }

    public static void reportException(PayRequestInfo req, String type, String event, Throwable error) {
        if (req == null) {
            return;
        }

        req.bizInfo.logException(type, event, error);
    }

    public static synchronized void recordTrade(Context context, PayRequestInfo requestInfo, String isHalfSuccess, String bizKey) {
        if (context == null || requestInfo == null) {
            return;
        }

        // Unlike record, this stores the report and also tries to send it right away.
        TradeLogSession.report(context, requestInfo.bizInfo, isHalfSuccess, bizKey);
    }

    /**
     * Delivers reports: each is persisted in RecordStore before any network attempt, so an attempt
     * that fails or never runs leaves it queued for a later drain.
     */
    public static final class TradeLogSession {

        /**
         * The constructor.
         */
        private TradeLogSession() {
        }

        /**
         * @param context context
         */
        public static synchronized void init(Context context) {
            // With no report and no key, nothing is stored or sent directly, so the new thread
            // only drains the queue.
            TradeLogSession.send(context, null, null);
        }

        public static synchronized void report(Context context, StatisticInfo bizInfo, String isHalfSuccess, String bizKey) {
            if (context == null || bizInfo == null || isHalfSuccess == null) {
                return;
            }

            // send receives the built report in its bizKey parameter and the record key in its
            // value parameter.
            TradeLogSession.send(context, bizInfo.buildReport(isHalfSuccess), bizKey);
        }

        /**
         * Stores the record, then sends it and up to four queued records on a background thread.
         *
         * @param context context
         * @param bizKey  record
         * @param value   key
         */
        private static synchronized void send(final Context context, final String bizKey, final String value) {
            if (context == null) {
                return;
            }

            // An empty report skips both storing and the direct send, which is the path init
            // takes.
            if (!TextUtils.isEmpty(bizKey)) {
                RecordStore.append(context, bizKey, value);
            }

            // The lock is held only while the thread is started; the network calls run outside it,
            // and store access is guarded by RecordStore's own lock.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(bizKey)) {
                        // If the new report cannot be sent, the queue is not drained; the report
                        // stays stored for a later run.
                        if (!TradeLogSession.sendPending(context, bizKey)) {
                            return;
                        }
                    }

                    // At most four queued reports per run. Each send that succeeds removes its
                    // entries, so the next peek returns the next oldest; an empty store or a
                    // failed send ends the loop, leaving that report at the head.
                    for (int i = 0; i < 4; i++) {
                        String record = RecordStore.peek(context);
                        if (!TextUtils.isEmpty(record) && TradeLogSession.sendPending(context, record)) {
                            continue;
                        }

                        break;
                    }
                }
            }).start();
        }


        public static boolean sendPending(Context context, final String id) {
            // Sends the given report text and, on success, removes it from the store.
            return TradeLogSession.sendOne(context, id);
        }

        /**
         * Sends one key.
         *
         * @param context context
         * @param key     key
         * @return boolean
         */
        private static boolean sendOne(Context context, String key) {
            Logger.logWarn("", "stat sub " + key);

            BaseRequest requester;
            // A configuration flag picks which request implementation carries the report.
            if (ConfigManager.getInstance().isExtendedRequestEnabled()) {
                requester = new ExtendedCashierRequest();
            } else {
                requester = new DefaultCashierRequest();
            }

            try {
                // Any non-null result counts as delivered; a null result or a thrown error counts
                // as failure and keeps the record.
                Object requestRet = requester.execute(null, context, key);
                if (requestRet != null) {
                    // Removal matches by report text, so every entry holding the same report is
                    // deleted, whatever its key.
                    RecordStore.remove(context, key);
                    return true;
                }

                return false;
            } catch (Throwable error) {
                Logger.logException(error);
                return false;
            }
        }
    }


    /**
     * Persistent queue of undelivered reports, keyed by record key, with the report text as value;
     * insertion order gives oldest-first delivery.
     */
    public static final class RecordStore {

        private static final String TAG = "RecordPref";
        /**
         * Preference key under which the whole queue is stored encrypted.
         */
        private static final String RECORD_KEY = "alipay_cashier_statistic_record";

        /**
         * The constructor.
         */
        private RecordStore() {
        }

        /**
         * Removes the record from store.
         *
         * @param context   context
         * @param eventName event name
         * @return int，如果参数错误则返回0，否则返回删除的记录数
         */
        public static synchronized int remove(Context context, String eventName) {
            Logger.logWarn(TAG, "stat remove " + eventName);

            if (context == null || TextUtils.isEmpty(eventName)) {
                return 0;
            }

            RecordSnapshot snapshot = load(context);
            if (snapshot.entries.isEmpty()) {
                return 0;
            }

            try {
                // Keys are collected first and removed afterwards, because removing while
                // iterating the entry set would throw ConcurrentModificationException.
                ArrayList<String> keys = new ArrayList();
                for (Map.Entry<String, String> entry : snapshot.entries.entrySet()) {
                    // 找出所有本次需要删除的Key
                    if (eventName.equals(entry.getValue())) {
                        keys.add(entry.getKey());
                    }
                }

                for (String key : keys) {
                    // 删除所有Key
                    snapshot.entries.remove(key);
                }

                save(context, snapshot);
                return keys.size();
            } catch (Throwable error) {
                Logger.logException(error);

                // 异常时认为全部删除
                int bak = snapshot.entries.size();
                // On any error the whole store is wiped and the size before wiping is returned as
                // the count.
                snapshot = new RecordSnapshot();
                save(context, snapshot);
                return bak;
            }
        }

        /**
         * Peeks top value.
         *
         * @param context context
         * @return String
         */
        public static synchronized String peek(Context context) {
            Logger.logWarn(TAG, "stat peek");

            if (context == null) {
                return null;
            }

            RecordSnapshot store = load(context);
            if (store.entries.isEmpty()) {
                return null;
            }

            try {
                // LinkedHashMap iterates in insertion order, so this is the oldest entry; putting
                // an existing key again keeps its original position.
                java.util.Map.Entry<String, String> entry = store.entries.entrySet().iterator().next();
                return entry.getValue();
            } catch (Throwable error) {
                // If any error happens, ignore.
                Logger.logException(error);
            }

            return null;
        }

        /**
         * Appends new value to queue.
         */
        public static synchronized String append(Context context, String eventName, String key) {
            Logger.logWarn(TAG, "stat append " + key + " , " + eventName);

            if (context == null || TextUtils.isEmpty(eventName)) {
                return null;
            }

            if (TextUtils.isEmpty(key)) {
                // A record without a key gets a random UUID, so records never share the empty key.
                key = UUID.randomUUID().toString();
            }

            RecordSnapshot snapshot = load(context);
            // The cap is enforced by clearing: with 21 entries stored, the next append clears all
            // and leaves only the new one, so at most 21 entries are ever stored.
            if (snapshot.entries.size() > 20) {
                snapshot.entries.clear();
            }
            // Appending a key that already exists replaces its report in place.
            snapshot.entries.put(key, eventName);
            save(context, snapshot);

            // Returns the key actually used, which is the generated UUID when none was given.
            return key;
        }

        /**
         * Saves store to config.
         *
         * @param context context
         * @param store   store
         */
        private static synchronized void save(Context context, RecordSnapshot store) {
            try {
                // A null snapshot is saved as an empty list, which clears the stored queue.
                if (store == null) {
                    store = new RecordSnapshot();
                }

                // Errors while encrypting or writing are only logged, so the previously stored
                // queue stays as it was.
                SecurePreferences.putEncrypted(null, context, RECORD_KEY, store.toJson());
            } catch (Throwable error) {
                Logger.logException(error);
            }
        }

        /**
         * Loads store from config.
         *
         * @param context context
         * @return RecordSnapshot
         */
        private static synchronized RecordSnapshot load(Context context) {
            try {
                String value = SecurePreferences.getDecrypted(null, context, RECORD_KEY, null);
                // A missing or empty stored value yields an empty snapshot, as does any read or
                // decrypt error below.
                if (TextUtils.isEmpty(value)) {
                    return new RecordSnapshot();
                }

                return new RecordSnapshot(value);
            } catch (Throwable error) {
                Logger.logException(error);
                return new RecordSnapshot();
            }
        }

        /**
         * The snapshot.
         */
        public static final class RecordSnapshot {

            /**
             * With order entries.
             */
            public final LinkedHashMap<String, String> entries = new LinkedHashMap();


            /**
             * Builds next store from snapshot.
             *
             * @param input input
             */
            public RecordSnapshot(String input) {
                try {
                    // Expected input is a JSON array of [key, report] pairs, e.g.
                    // [["k1","r1"],["k2","r2"]]; array order becomes map order.
                    JSONArray entries = new JSONArray(input);
                    for (int i = 0; i < entries.length(); i++) {
                        JSONArray entry = entries.getJSONArray(i);
                        // A malformed pair stops parsing but keeps the pairs read before it; a key
                        // repeated later in the array overwrites the earlier value.
                        this.entries.put(entry.getString(0), entry.getString(1));
                    }
                } catch (Throwable error) {
                    // If any error happens, ignore.
                    Logger.logException(error);
                }
            }

            /**
             * Builds store to snapshot.
             *
             * @return String
             */
            public String toJson() {
                try {
                    JSONArray entries = new JSONArray();
                    for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                        JSONArray key = new JSONArray();
                        // Each entry becomes a two-element array, the format the string
                        // constructor reads back.
                        key.put(entry.getKey()).put(entry.getValue());
                        entries.put(key);
                    }

                    return entries.toString();
                } catch (Throwable error) {
                    // If any error happens, ignore.
                    Logger.logException(error);
                }

                // On a serialization error an empty array is returned, so the caller then saves an
                // empty queue.
                return new JSONArray().toString();
            }

            /**
             * The constructor.
             */
            public RecordSnapshot() {
            }
        }
    }


    /**
     * Counter kept in encrypted preferences that grows by one on each call and survives restarts.
     */
    public static final class VersionCounter {

        /**
         * The version counter.
         */
        private static final String KEY = "alipay_cashier_statistic_v";

        /**
         * Gets next version.
         *
         * @param context context
         * @return long
         */
        public static synchronized long next(Context context) {
            // A missing, unreadable or non-numeric stored value leaves the counter at 0, so that
            // call returns 1.
            long version = 0L; // 默认版本号为0

            try {
                // 读取历史版本号
                String value = SecurePreferences.getDecrypted(null, context, KEY, null);
                if (!TextUtils.isEmpty(value)) {
                    version = Long.parseLong(value);
                }
            } catch (Throwable error) {
                // If any error happens, ignore.
            }

            // Example: stored "41" makes this call return 42 and save "42".
            ++version; // 自增

            // A failed save is ignored, so the stored value stays as it was and a later call can
            // return the same number again.
            try {
                // 保存新版本号
                SecurePreferences.putEncrypted(null, context, KEY, Long.toString(version));
            } catch (Throwable error) {
                // If any error happens, ignore.
            }

            return version; // 返回自增后的值
        }
    }
}
