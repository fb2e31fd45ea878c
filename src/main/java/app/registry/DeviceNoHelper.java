package app.registry;

import android.content.Context;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The serial numbers that devices reported over Bluetooth in this run, by mac, so a bind can send
 * the device's serial number with its mac.
 */
public class DeviceNoHelper {

    private final Map<String, String> deviceNos = new ConcurrentHashMap<>();

    public DeviceNoHelper(Context context) {
    }

    public void setDeviceNo(String mac, String deviceNo) {
        if (mac != null && deviceNo != null) {
            deviceNos.put(mac.toUpperCase(Locale.ROOT), deviceNo);
        }
    }

    /** The serial number the device with this mac reported, or "" if it reported none. */
    public String getDeviceNo(String mac) {
        String deviceNo = mac == null ? null : deviceNos.get(mac.toUpperCase(Locale.ROOT));
        return deviceNo == null ? "" : deviceNo;
    }
}
