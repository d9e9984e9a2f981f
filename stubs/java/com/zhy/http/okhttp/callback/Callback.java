/*
 * Stand-in for okhttputils (com.zhy.http.okhttp): the callback base type.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the response into the result; runs on the background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Called on the main thread. */
    public abstract void onError(Call call, Exception e, int id);

    /** Called on the main thread. */
    public abstract void onResponse(T response, int id);
}
