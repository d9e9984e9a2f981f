/*
 * Immutable snapshot of a tid, its client key and its save time; isInvalid counts null or an empty
 * tid as unusable and does not look at the client key.
 */
package tid.store;

import android.text.TextUtils;

public class TidInfo
{
  public final String tid;
  public final String clientKey;
  public final long timestamp;

  public TidInfo(String tid, String clientKey, long timestamp)
  {
    this.tid = tid;
    this.clientKey = clientKey;
    this.timestamp = timestamp;
  }

  public static boolean isInvalid(TidInfo info)
  {
    return (info == null) || (TextUtils.isEmpty(info.tid));
  }

  public String getClientKey()
  {
    return this.clientKey;
  }

  public long getTimestamp()
  {
    return this.timestamp;
  }

  public String getTid()
  {
    return this.tid;
  }
}
