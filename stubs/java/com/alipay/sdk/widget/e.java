// Stand-in for a page of the Alipay SDK's cashier window (obfuscated name "e"); OooO0OO() closes
// the page. This stand-in page holds nothing, so closing it has nothing to release.
package com.alipay.sdk.widget;

public class e {

    public void OooO0OO() {
    }
}
