// Stand-in for the Alipay SDK's bundled JSON array (obfuscated org.json.alipay.a), handing on to
// the platform's org.json.JSONArray. Parsed nested objects and arrays come back as b and a.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;

public class a extends JSONArray {

    /** Parses JSON array text; malformed text throws IllegalArgumentException. */
    public a(String json) {
        super();
        try {
            JSONArray source = new JSONArray(json);
            for (int i = 0; i < source.length(); i++) {
                put(b.wrapParsed(source.get(i)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An array holding the collection's elements; nested maps and collections become JSON too. */
    public a(Collection collection) {
        super(collection);
    }

    /** The number of elements. */
    public int a() {
        return length();
    }

    /** The element at the index, or null. */
    public Object a(int index) {
        return opt(index);
    }
}
