// Stand-in for the QQ open SDK class com.tencent.tauth.Tencent. No QQ SDK is present; the permission
// flag is kept and nothing reads it.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
