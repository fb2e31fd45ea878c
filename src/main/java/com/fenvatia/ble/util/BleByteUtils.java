package com.fenvatia.ble.util;

import app.packet.HexUtil;

/**
 * Byte and hex helpers of the scale's BLE data, over app.packet.HexUtil.
 */
public final class BleByteUtils {

    private BleByteUtils() {
    }

    /** Upper-case hex, two digits a byte; "" for null or empty data. */
    public static String toHexString(byte[] data) {
        return HexUtil.formatHex(data);
    }

    public static String byteToStr(byte[] data) {
        return HexUtil.formatHex(data);
    }

    /** Bytes of an even-length hex string. */
    public static byte[] hexToBytes(String hex) {
        return HexUtil.hexToBytes(hex);
    }

    /** The byte as an unsigned value, 0..255. */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
