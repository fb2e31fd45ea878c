// Stand-in for the Umeng Share SDK class com.umeng.socialize.PlatformConfig. No platform SDK is
// present, so the keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
