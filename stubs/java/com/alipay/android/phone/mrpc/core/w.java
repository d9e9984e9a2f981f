// Stand-in for the Alipay mobile RPC library's service factory (obfuscated name "w"):
// a(serviceInterface, config) gives an implementation of a remote service interface.
package com.alipay.android.phone.mrpc.core;

public abstract class w {

    public abstract <T> T a(Class<T> service, aa config);
}
