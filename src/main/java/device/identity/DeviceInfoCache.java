/*
 * Builds a DeviceInfo once per process and keeps it in a static field. getOrCreateInfo returns the
 * stored value, or else calls createInfo. createInfo reads an id string, adds IMEI, IMSI and the
 * current time, and stamps an Adler-32 checksum over them. A null result is not stored, so a later
 * call tries again.
 */
package device.identity;

import android.content.Context;

import java.util.zip.Adler32;

import deviceutil.TelephonyInfo;
import deviceutil.TextUtil;

/**
 * 缓存设备信息
 */
public class DeviceInfoCache {

    public static DeviceInfo cachedInfo;

    public static final Object lock = new Object();

    /**
     * The method is synchronized on the class, so concurrent first calls build the info only once.
     * A null context returns null and nothing is cached.
     */
    public static synchronized DeviceInfo getOrCreateInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        if (context == null) {
            return null;
        }
        cachedInfo = createInfo(context);
        return cachedInfo;
    }

    public static DeviceInfo createInfo(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (lock) {
            String raw = com.alipay.sdk.m.n0.d.a(context).e();
            if (TextUtil.isEmpty(raw)) {
                return null;
            }
            // Only one trailing newline is stripped, so "abc\n\n" becomes "abc\n".
            String info = raw.endsWith("\n") ? raw.substring(0, raw.length() - 1) : raw;
            DeviceInfo deviceInfo = new DeviceInfo();
            long now = System.currentTimeMillis();
            String imei = TelephonyInfo.getImei(context);
            String imsi = TelephonyInfo.getImsi(context);
            deviceInfo.setImei(imei);
            // The IMEI is stored both as imei and as deviceId, so it enters the checksum twice.
            deviceInfo.setDeviceId(imei);
            deviceInfo.setCreateTime(now);
            deviceInfo.setImsi(imsi);
            deviceInfo.setId(info);
            deviceInfo.setChecksum(calcChecksum(deviceInfo));
            return deviceInfo;
        }
    }

    public static long calcChecksum(DeviceInfo info) {
        if (info == null) {
            return 0L;
        }
        // The checksum covers id, imei, createTime, imsi and deviceId in that order, and null
        // fields print as "null". Changing the order or any field changes the value.
        String data = String.format("%s%s%s%s%s", info.getId(), info.getImei(), info.getCreateTime(), info.getImsi(), info.getDeviceId());
        if (TextUtil.isEmpty(data)) {
            return 0L;
        }
        Adler32 adler32 = new Adler32();
        adler32.reset();
        // getBytes here uses the platform's default charset.
        adler32.update(data.getBytes());
        return adler32.getValue();
    }

}
