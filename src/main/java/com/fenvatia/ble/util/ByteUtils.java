package com.fenvatia.ble.util;

import app.packet.HexUtil;

/**
 * Byte helpers of the BLE file transfer, over app.packet.HexUtil.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /** CRC-16/CCITT-FALSE (init 0xFFFF, poly 0x1021) of the data. */
    public static int crc(byte[] data) {
        return HexUtil.crc16(data);
    }

    /** The int big-endian in the first four of {@code length} bytes (length must be at least 4). */
    public static byte[] toBytes(int value, int length) {
        return HexUtil.intToBytes(value, length);
    }

    public static byte toByte(int value) {
        return HexUtil.toByte(value);
    }

    public static String toHex(byte[] data) {
        return HexUtil.formatHex(data);
    }

    public static String toHexString(byte[] data) {
        return HexUtil.formatHex(data);
    }
}
