/*
 * Merges two JSON objects into a new one, copying json1's keys first and then json2's, so json2
 * wins on duplicates: {a:1,b:2} with {b:3} gives {a:1,b:3}. A null input is skipped, and on a
 * JSONException the error is logged and the partly filled result is returned.
 */
package util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject json1, JSONObject json2) {
        JSONObject result = new JSONObject();
        try {
            JSONObject[] jsons = {json1, json2};
            for (JSONObject json : jsons) {
                if (json != null) {
                    for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        result.put(key, json.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }

        return result;
    }
}
