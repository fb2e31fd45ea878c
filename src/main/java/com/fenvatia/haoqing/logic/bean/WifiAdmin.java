package com.fenvatia.haoqing.logic.bean;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fenvatia.scale.logic.bean.WifiBasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Wi-Fi as the Wi-Fi scale setup sees it: the networks of the last scan and whether
 * the phone is on a given network.
 */
public class WifiAdmin {
    private final WifiManager wifiManager;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The access points of the last scan (BSSID, SSID, level, channel); empty without Wi-Fi or permission. */
    public ArrayList<WifiBasicInfo> getWifiBasicInfos() {
        ArrayList<WifiBasicInfo> infos = new ArrayList<>();
        if (wifiManager == null) {
            return infos;
        }
        List<ScanResult> results;
        try {
            results = wifiManager.getScanResults();
        } catch (SecurityException e) {
            return infos;
        }
        if (results != null) {
            for (ScanResult result : results) {
                infos.add(new WifiBasicInfo(result.BSSID, result.SSID, result.level, toChannel(result.frequency)));
            }
        }
        return infos;
    }

    /** The channel number of a frequency in MHz (2.4 GHz and 5 GHz bands). */
    private static int toChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        return frequency < 5000 ? (frequency - 2407) / 5 : (frequency - 5000) / 5;
    }

    /** True when the phone is connected to the network named [ssid]. */
    public boolean isConnected(String ssid) {
        if (wifiManager == null || ssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return false;
        }
        String current = info.getSSID().replace("\"", "");
        return ssid.equals(current);
    }
}
