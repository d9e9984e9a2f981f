// Stand-in for the Alipay SDK's bundled JSON object (obfuscated org.json.alipay.b), handing on to
// the platform's org.json.JSONObject. Parsed nested objects and arrays come back as b and a.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class b extends JSONObject {

    /** Parses JSON object text; malformed text throws IllegalArgumentException. */
    public b(String json) {
        super();
        try {
            JSONObject source = new JSONObject(json);
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, wrapParsed(source.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An object holding the map's entries; nested maps and collections become JSON too. */
    public b(Map map) {
        super(map);
    }

    /** True when the key is present. */
    public boolean b(String key) {
        return has(key);
    }

    /** The value under the key, or null. */
    public Object a(String key) {
        return opt(key);
    }

    /** The string as a quoted JSON string literal. */
    public static String c(String value) {
        return JSONObject.quote(value);
    }

    static Object wrapParsed(Object value) {
        if (value instanceof JSONObject && !(value instanceof b)) {
            return new b(value.toString());
        }
        if (value instanceof JSONArray && !(value instanceof a)) {
            return new a(value.toString());
        }
        return value;
    }
}
