/*
 * Turns the semicolon-separated "name" field of a JSON object into ActionEntry values. Each entry
 * holds the raw action string, the type looked up for it via a.a, and the quoted arguments found
 * between its parentheses. parseAll builds the list, and applyTidParams then reads one entry's
 * arguments to store a tid pair through TidStore.
 */
package sdk.api.action;

import sdk.api.request.SdkEnvironment;
import tid.store.TidStore;

import android.text.TextUtils;

import com.alipay.sdk.protocol.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionEntry {
    private String name;
    private a type;
    private String[] args;

    public ActionEntry(String name) {
        this.name = name;
    }

    public ActionEntry(String name, a actionType) {
        this.name = name;
        this.type = actionType;
    }

    public static List<ActionEntry> parseAll(JSONObject json) {
        ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
        if (json == null) {
            return entries;
        }
        // A missing or empty "name" makes splitNames return null, so the result is an empty list
        // rather than null.
        String[] names = ActionEntry.splitNames(json.optString("name", ""));
        if (names == null) {
            return entries;
        }
        int count = names.length;
        int i = 0;
        while (i < count) {
            a actionType = a.a(names[i]);
            // Names whose lookup yields a.None are dropped. Args are parsed from the whole name
            // string, so a name without parentheses keeps args null.
            if (actionType != a.None) {
                ActionEntry actionEntry = new ActionEntry(names[i], actionType);
                actionEntry.args = ActionEntry.splitArgs(names[i]);
                entries.add(actionEntry);
            }
            ++i;
        }
        return entries;
    }

    public static void applyTidParams(ActionEntry actionEntry) {
        String[] args = actionEntry.getArgs();
        // Only exactly three arguments with "tid" first are used. For example, x('tid','t1','k1')
        // saves "t1" with "k1". Any other count, or an empty second or third value, stores
        // nothing.
        if (args == null || args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            TidStore tidStore = TidStore.getInstance(SdkEnvironment.getInstance().getContext());
            if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
                return;
            }
            tidStore.saveTid(args[1], args[2]);
        }
    }

    // Extracts the quoted arguments between the first '(' and the last ')'.
    private static String[] splitArgs(String action) {
        ArrayList<String> parts = new ArrayList<String>();
        int open = action.indexOf(40);
        int close = action.lastIndexOf(41);
        if (open == -1 || close == -1 || close <= open) {
            return null;
        }
        ++open;
        // Splitting on a closing quote, optional spaces, a comma and an opening quote, then
        // stripping quotes, turns 'abc' , 'def' into "abc" and "def". The -1 limit keeps trailing
        // empty parts.
        for (String part : action.substring(open, close).split("' *, *'", -1)) {
            parts.add(part.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return (String[])parts.toArray(new String[0]);
    }

    private static String[] splitNames(String names) {
        if (!TextUtils.isEmpty(names)) {
            return names.split(";");
        }
        return null;
    }

    public String getName() {
        return this.name;
    }

    public a getType() {
        return this.type;
    }

    public String[] getArgs() {
        return this.args;
    }
}
