/*
 * Returns device identifier strings, with a fixed fallback of 24 'f' characters whenever the
 * source yields nothing.
 */
package device.identity;

import android.content.Context;

import deviceutil.TextUtil;

/**
 * 设备标识符
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String result = com.alipay.sdk.m.n0.d.a(context).b();
        // A null or empty result is replaced by the fallback, so this method never returns null.
        if (result == null || TextUtil.isEmpty(result)) {
            result = "ffffffffffffffffffffffff";
        }
        return result;
    }

    public static String getCachedDeviceId(Context context) {
        // The id is read through DeviceInfoCache, which builds and keeps the info on first use. A
        // null info or an empty id gives the same fallback.
        DeviceInfo info = DeviceInfoCache.getOrCreateInfo(context);
        if (info == null || TextUtil.isEmpty(info.getId())) {
            return "ffffffffffffffffffffffff";
        }
        return info.getId();
    }

    /**
     * Both deprecated methods forward to the current ones unchanged.
     */
    @Deprecated
    public static String getLegacyDeviceId(Context context) {
        return getDeviceId(context);
    }

    @Deprecated
    public static String getLegacyCachedDeviceId(Context context) {
        return getCachedDeviceId(context);
    }

}
