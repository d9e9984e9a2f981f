/*
 * Subclass of TidInfo whose copyOf builds a new instance from another's tid, client key and
 * timestamp, and returns null for null.
 */
package app.sdk.info;

import tid.store.TidInfo;

public class CopiedInfo extends TidInfo {

    public CopiedInfo(String tid, String clientKey, long timestamp) {
        super(tid, clientKey, timestamp);
    }

    public static CopiedInfo copyOf(TidInfo info) {
        if (info == null) {
            return null;
        }
        return new CopiedInfo(info.getTid(), info.getClientKey(), info.getTimestamp());
    }

}
