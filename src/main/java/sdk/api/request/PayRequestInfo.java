/*
 * Holds per-request state for a payment call and uses it to stamp a query string with a bizcontext
 * JSON. The constructor captures a generated token, a monotonic start time, activity info and the
 * app's package name and version. Only when a call type is given does it also report invocation
 * events and notify ConfigManager. processQuery picks between the plain key=value form and the
 * quoted-value form, then finds or appends the bizcontext segment and fills in missing keys.
 * PendingCallbackStore parks requests in static maps so a later step can take each one back by
 * intent or by key.
 */
package sdk.api.request;

import app.cashier.stat.EventReporter;
import app.cashier.stat.StatisticInfo;
import app.cashier.sdk.config.ConfigManager;
import util.Logger;
import util.SdkUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRequestInfo {
    public static final String BIZ_END_QUOTE_AMP = "\"&";
    public static final String AMP_SEPARATOR = "&";
    public static final String BIZCONTEXT_QUOTED_PREFIX = "bizcontext=\"";
    public static final String QUOTE = "\"";
    public static final String BIZCONTEXT_PREFIX = "bizcontext=";
    public static final String KEY_APPKEY = "appkey";
    public static final String KEY_TY = "ty";
    public static final String KEY_AN = "an";
    public static final String KEY_SV = "sv";
    public static final String KEY_SETTING = "setting";
    public static final String KEY_ACT_INFO = "act_info";
    public static final String KEY_SDK_START_TIME = "sdk_start_time";
    public static final String KEY_AV = "av";
    public static final String KEY_EXT_INFO = "extInfo";
    public static final String KEY_AP_LINK_TOKEN = "ap_link_token";
    public static final String CHARSET_UTF8 = "UTF-8";
    public final StatisticInfo bizInfo;
    public final String token;
    /**
     * Comes from elapsedRealtime, so it counts milliseconds since boot, not wall-clock time.
     * buildStatParams reports it as ts_api_invoke.
     */
    public final long startTime;
    public final int sdkMode;
    private final ActivityInfo activityInfo;
    public final String callType;
    /**
     * Both stay empty strings if reading package info below fails, and they are written into the
     * bizcontext JSON as an and av.
     */
    private String appVersion = "";
    private String appName = "";
    private Context context = null;

    public PayRequestInfo(Context context, String payload, String callType) {
        // An empty or null call type turns off every event report and the ConfigManager call in
        // this constructor.
        boolean emptyCallType = TextUtils.isEmpty(callType);
        this.bizInfo = new StatisticInfo(context, emptyCallType);
        this.token = PayRequestInfo.generateToken(payload, this.appName);
        this.startTime = SystemClock.elapsedRealtime();
        this.sdkMode = SdkUtils.getSdkMode();
        this.activityInfo = SdkUtils.getActivityInfo(context);
        this.callType = callType;
        if (!emptyCallType) {
            EventReporter.addEvent(this, "biz", "eptyp", this.callType + "|" + this.token);
            EventReporter.addEvent(this, "biz", "actInfo", this.activityInfo != null ? this.activityInfo.name + "|" + this.activityInfo.launchMode : "null");
            EventReporter.addEvent(this, "biz", "sys", SdkUtils.getSystemInfo(this));
        }
        // Failures here are logged and swallowed, so appName and appVersion keep their empty
        // defaults.
        try {
            this.context = context.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.appVersion = packageInfo.versionName;
            this.appName = packageInfo.packageName;
        }
        catch (Exception exception) {
            Logger.logException(exception);
        }
        if (!emptyCallType) {
            EventReporter.addCount(this, "biz", "u" + SdkUtils.getSdkMode());
            EventReporter.addEvent(this, "biz", "PgApiInvoke", "" + SystemClock.elapsedRealtime());
            EventReporter.reportInvoke(context, this, payload, this.token);
        }
        // Runs after package info is read, so ConfigManager sees the filled appName and
        // appVersion.
        if (!emptyCallType && ConfigManager.getInstance().isEnabled()) {
            ConfigManager.getInstance().onPayRequest(this, this.context);
        }
    }

    private boolean isPlainQuery(String query) {
        // A query containing a closing quote followed by &, as in a="1"&b="2", is taken as quoted.
        // Anything else is plain, including a single quoted pair with no &.
        return !query.contains(PayRequestInfo.BIZ_END_QUOTE_AMP);
    }

    // Returns the first non-empty segment that starts with the given prefix.
    private String findSegment(String text, String separator, String prefix) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] segments = text.split(separator);
        String found = null;
        int i = 0;
        while (i < segments.length) {
            if (!TextUtils.isEmpty(segments[i]) && segments[i].startsWith(prefix)) {
                found = segments[i];
                break;
            }
            ++i;
        }
        return found;
    }

    public static HashMap<String, String> buildStatParams(PayRequestInfo payRequestInfo) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null request yields an empty map instead of an exception.
        if (payRequestInfo != null) {
            params.put("sdk_ver", "15.8.00");
            params.put("app_name", payRequestInfo.appName);
            params.put("token", payRequestInfo.token);
            params.put("call_type", payRequestInfo.callType);
            params.put("ts_api_invoke", payRequestInfo.startTime + "");
        }
        return params;
    }

    // Fills missing keys into the bizcontext JSON, keeping its original quoting.
    private String rewriteBizJson(String segment, String prefix, String suffix, boolean plainQuery) throws JSONException, UnsupportedEncodingException {
        // With prefix bizcontext= and an empty suffix, bizcontext={"ty":"x"} gives body
        // {"ty":"x"}. With prefix bizcontext=" and suffix ", bizcontext="{"ty":"x"}" gives the
        // same body.
        String rest = segment.substring(prefix.length());
        String body = rest.substring(0, rest.length() - suffix.length());
        boolean quoted = false;
        JSONObject json;
        // A body wrapped in its own quotes, such as bizcontext="{...}" inside a plain query, is
        // parsed without them and wrapped again below so the output keeps the same shape.
        if (body.length() >= 2 && body.startsWith(QUOTE) && body.endsWith(QUOTE)) {
            json = new JSONObject(body.substring(1, body.length() - 1));
            quoted = true;
        } else {
            json = new JSONObject(body);
        }
        // Only absent keys are added, so values the caller already put in bizcontext are kept.
        // Unlike buildJsonParams, this method never adds act_info.
        if (!json.has(KEY_APPKEY)) {
            json.put(KEY_APPKEY, "YOUR_APP_KEY");
        }
        if (!json.has(KEY_TY)) {
            json.put(KEY_TY, "and_lite");
        }
        if (!json.has(KEY_SV)) {
            json.put(KEY_SV, "h.a.3.8.00");
        }
        // an is left out when the package name contains "setting" and SdkUtils.isSystemSettings
        // accepts the context, the same test buildJsonParams uses.
        if (!json.has(KEY_AN) && !(this.appName.contains(KEY_SETTING) && SdkUtils.isSystemSettings(this.context))) {
            json.put(KEY_AN, this.appName);
        }
        if (!json.has(KEY_AV)) {
            json.put(KEY_AV, this.appVersion);
        }
        if (!json.has(KEY_SDK_START_TIME)) {
            // This is wall-clock milliseconds at rewrite time, unlike startTime, which counts from
            // boot.
            json.put(KEY_SDK_START_TIME, System.currentTimeMillis());
        }
        if (!json.has(KEY_EXT_INFO)) {
            json.put(KEY_EXT_INFO, this.buildExtInfo());
        }
        String serialized = json.toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        String wrapped = quoted ? QUOTE + serialized + QUOTE : serialized;
        stringBuilder.append(wrapped);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    private String appendBizContext(String prefix, String suffix) throws JSONException, UnsupportedEncodingException {
        return prefix + this.buildJsonParams("", "") + suffix;
    }

    private String injectBizContext(String query) {
        try {
            String segment = this.findSegment(query, AMP_SEPARATOR, BIZCONTEXT_PREFIX);
            // With no bizcontext segment, a=1 becomes a=1&bizcontext={...}. Otherwise the first
            // matching segment is rewritten in place and the text around it is kept.
            if (TextUtils.isEmpty(segment)) {
                query = query + AMP_SEPARATOR + this.appendBizContext(BIZCONTEXT_PREFIX, "");
            } else {
                int index = query.indexOf(segment);
                String head = query.substring(0, index);
                String tail = query.substring(index + segment.length());
                segment = this.rewriteBizJson(segment, BIZCONTEXT_PREFIX, "", true);
                query = head + segment + tail;
            }
        }
        catch (Throwable throwable) {}
        // Any exception inside the try returns query as it was passed in, because query is
        // reassigned only once the new string is fully built.
        return query;
    }

    private static String generateToken(String payload, String packageName) {
        try {
            // The token is "EP1", then a hash of payload, package name, current millis and a
            // random UUID, then "_" and the millis. Nulls count as empty strings, and any failure
            // gives "-".
            return String.format("EP%s%s_%s", "1", SdkUtils.hash(String.format(Locale.getDefault(), "%s%s%d%s", payload == null ? "" : payload, packageName == null ? "" : packageName, System.currentTimeMillis(), UUID.randomUUID().toString())), System.currentTimeMillis());
        }
        catch (Throwable throwable) {
            return "-";
        }
    }

    private String injectQuotedBizContext(String query) {
        try {
            String segment = this.findSegment(query, BIZ_END_QUOTE_AMP, BIZCONTEXT_QUOTED_PREFIX);
            if (TextUtils.isEmpty(segment)) {
                // A missing segment is appended as &bizcontext="{...}" to match the quoted form of
                // the rest of the query.
                query = query + AMP_SEPARATOR + this.appendBizContext(BIZCONTEXT_QUOTED_PREFIX, QUOTE);
            } else {
                // Splitting on "& drops each value's closing quote. In
                // a="1"&bizcontext="{"ty":"x"}"&b="2", the segment comes back as
                // bizcontext="{"ty":"x"}, so the quote is restored here for indexOf to match the
                // query text.
                segment = segment.endsWith(QUOTE) ? segment : segment + QUOTE;
                int index = query.indexOf(segment);
                String head = query.substring(0, index);
                String tail = query.substring(index + segment.length());
                segment = this.rewriteBizJson(segment, BIZCONTEXT_QUOTED_PREFIX, QUOTE, false);
                query = head + segment + tail;
            }
        }
        catch (Throwable throwable) {}
        return query;
    }

    private JSONObject buildExtInfo() {
        JSONObject json = new JSONObject();
        try {
            // ap_link_token repeats this.token, the same value buildStatParams reports as token.
            json.put(KEY_AP_LINK_TOKEN, this.token);
        }
        catch (Throwable throwable) {}
        return json;
    }

    public String processQuery(String query) {
        // Empty queries and ones starting with new_external_info== come back unchanged. All others
        // get bizcontext added or completed.
        if (TextUtils.isEmpty(query)) {
            return query;
        }
        if (query.startsWith("new_external_info==")) {
            return query;
        }
        if (this.isPlainQuery(query)) {
            return this.injectBizContext(query);
        }
        return this.injectQuotedBizContext(query);
    }

    public String buildJsonParams(String extraKey, String extraValue) {
        try {
            // Unlike rewriteBizJson, this writes every key afresh and adds act_info, which is the
            // activity name and launch mode, or "null". A non-empty extraKey adds one more entry.
            // Any failure is logged and yields an empty string.
            JSONObject json = new JSONObject();
            json.put(KEY_APPKEY, "YOUR_APP_KEY");
            json.put(KEY_TY, "and_lite");
            json.put(KEY_SV, "h.a.3.8.00");
            boolean hideAppName = this.appName.contains(KEY_SETTING) && SdkUtils.isSystemSettings(this.context);
            if (!hideAppName) {
                json.put(KEY_AN, this.appName);
            }
            json.put(KEY_AV, this.appVersion);
            json.put(KEY_SDK_START_TIME, System.currentTimeMillis());
            json.put(KEY_EXT_INFO, this.buildExtInfo());
            json.put(KEY_ACT_INFO, this.activityInfo != null ? this.activityInfo.name + "|" + this.activityInfo.launchMode : "null");
            if (!TextUtils.isEmpty(extraKey)) {
                json.put(extraKey, extraValue);
            }
            return json.toString();
        }
        catch (Throwable throwable) {
            Logger.logException(throwable);
            return "";
        }
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public Context getContext() {
        return this.context;
    }

    public static PayRequestInfo getCurrent() {
        return null;
    }

    /**
     * Each take removes its entry, so a request stored by one put comes back at most once.
     */
    public static final class PendingCallbackStore {
        private static final String EXTRA_UUID = "i_uuid_b_c";
        private static final HashMap<UUID, PayRequestInfo> pendingByUuid = new HashMap<>();
        private static final HashMap<String, PayRequestInfo> pendingByKey = new HashMap<>();

        public static PayRequestInfo takeByIntent(Intent intent) {
            if (intent == null) {
                return null;
            }
            // Only a UUID stored under i_uuid_b_c, as putIntent writes it, finds a request. A
            // missing extra or one of another type gives null.
            Serializable serializable = intent.getSerializableExtra(EXTRA_UUID);
            if (!(serializable instanceof UUID)) {
                return null;
            }
            return pendingByUuid.remove((UUID) serializable);
        }

        public static PayRequestInfo takeByKey(String key) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            return pendingByKey.remove(key);
        }

        public static void putIntent(PayRequestInfo payRequestInfo, Intent intent) {
            if (payRequestInfo == null || intent == null) {
                return;
            }
            // A fresh random UUID keys each put, so one request can sit under several intents. The
            // intent carries only the UUID, not the request.
            UUID uuid = UUID.randomUUID();
            pendingByUuid.put(uuid, payRequestInfo);
            intent.putExtra(EXTRA_UUID, uuid);
        }

        public static void putKey(PayRequestInfo payRequestInfo, String key) {
            if (payRequestInfo == null || TextUtils.isEmpty(key)) {
                return;
            }
            // A second put with the same key replaces the earlier request.
            pendingByKey.put(key, payRequestInfo);
        }
    }
}
