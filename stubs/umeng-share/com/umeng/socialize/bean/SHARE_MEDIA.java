// Stand-in for the Umeng Share SDK enum com.umeng.socialize.bean.SHARE_MEDIA (the platforms the app uses).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
