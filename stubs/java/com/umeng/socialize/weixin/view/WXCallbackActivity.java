// Stand-in for the Umeng share SDK's WeChat callback screen: a plain Activity that closes at
// once, as no WeChat sign-in can be going on here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
