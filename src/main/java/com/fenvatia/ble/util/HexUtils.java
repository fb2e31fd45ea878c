package com.fenvatia.ble.util;

import app.packet.HexUtil;

/**
 * Hex helper of the BLE data, over app.packet.HexUtil.
 */
public final class HexUtils {

    private HexUtils() {
    }

    /** Upper-case hex, two digits a byte; "" for null or empty data. */
    public static String bytesToHex(byte[] data) {
        return HexUtil.formatHex(data);
    }
}
