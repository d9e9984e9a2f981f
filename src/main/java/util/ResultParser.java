/*
 * Parses result strings made of key={value} fields joined by semicolons. parseResult turns the
 * whole string into a map. If parsing throws, it reports the exception and returns a fallback map
 * of resultStatus, memo and an empty result. extractField pulls one field out with a regex and
 * returns "?" when that field is absent.
 */
package util;

import com.alipay.sdk.app.c;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cashier.stat.EventReporter;
import sdk.api.request.PayRequestInfo;

public class ResultParser {

    public static final String KEY_RESULT_STATUS = "resultStatus";

    public static final String KEY_MEMO = "memo";

    public static final String KEY_RESULT = "result";

    public static String extractField(String data, String field) {
        String result = "?";
        try {
            // The field must start the string or follow a semicolon, and its value stops at the
            // first closing brace: in "a={1};b={x}", field b gives "x".
            Pattern pattern = Pattern.compile("(^|;)" + field + "=\\{([^}]*?)\\}");
            Matcher matcher = pattern.matcher(data);
            if (matcher.find()) {
                result = matcher.group(2);
            }
        } catch (Throwable ex) {
            Logger.logException(ex);
        }

        return result;
    }

    private static Map<String, String> fallbackResult() {
        c response = c.b(c.CANCELED.a());
        Map<String, String> result = new HashMap<String, String>();
        result.put(KEY_RESULT_STATUS, Integer.toString(response.a()));
        result.put(KEY_MEMO, response.b());
        result.put(KEY_RESULT, "");

        return result;
    }

    public static Map<String, String> parseResult(PayRequestInfo payRequestInfo, String result) {
        // The fallback is built first and kept only when parseToMap throws, for example on a null
        // string or on a field lacking "={".
        Map<String, String> map = fallbackResult();
        try {
            map = parseToMap(result);
        } catch (Throwable ex) {
            EventReporter.reportException(payRequestInfo, "biz", "FormatResultEx", ex);
        }

        return map;
    }

    public static Map<String, String> parseToMap(String result) {
        String[] fields = result.split(";");
        Map<String, String> resultMap = new HashMap<String, String>();
        for (String field : fields) {
            String key = field.substring(0, field.indexOf("={"));
            resultMap.put(key, extractValue(field, key));
        }

        return resultMap;
    }

    private static String extractValue(String field, String key) {
        String startFlag = key + "={";
        // The value runs from just after "key={" to the last closing brace in the field, so
        // "a={x}" gives "x" and "a={{x}}" gives "{x}".
        return field.substring(field.indexOf(startFlag) + startFlag.length(), field.lastIndexOf("}"));
    }
}
