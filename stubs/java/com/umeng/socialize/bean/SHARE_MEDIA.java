// Stand-in for the Umeng share SDK's platform enum (the platforms the app names).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
