/*
 * Static wrappers for reading a device identifier from a Context; getIdentifier and the deprecated
 * getSecondaryIdentifier delegate to two different methods of x2.a_2.
 */
package app.device5;

import android.content.Context;

/**
 * 设备标识获取封装
 */
public class DeviceIdentity {

    @Deprecated
    public static void reportIdentifier(String projectName, String serverUrl, Context ctx, IdentityCallback callback) {

    }

    @Deprecated
    public static String getLegacyIdentifier(String projectName, String serverUrl, Context ctx) {
        return "";
    }

    public static String getIdentifier(Context ctx) {
        return x2.a_2.c(ctx);
    }

    @Deprecated
    public static String getSecondaryIdentifier(Context ctx) {
        return x2.a_2.d(ctx);
    }
}
