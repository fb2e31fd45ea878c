/*
 * Byte-to-text helpers. The five hex methods, b included, all call ByteUtils.hex with an empty
 * separator, so they return the same string. hex2ASCIIStr forwards to ByteUtils, and toByteStr
 * formats the bytes with Arrays.toString.
 */
package com.fenvatia.utils.common;

import java.util.Arrays;

/**
 * Hex helpers for device data.
 */
public final class HexUtils {

    private HexUtils() {
    }

    public static String b(byte[] bytes) {
        return ByteUtils.hex(bytes, "");
    }

    public static String bytesToHex(byte[] bytes) {
        return ByteUtils.hex(bytes, "");
    }

    public static String bytesToHexString(byte[] bytes) {
        return ByteUtils.hex(bytes, "");
    }

    public static String toHex(byte[] bytes) {
        return ByteUtils.hex(bytes, "");
    }

    public static String toHexString(byte[] bytes) {
        return ByteUtils.hex(bytes, "");
    }

    /** The bytes as signed decimals, [1, -2, 3]. */
    public static String toByteStr(byte[] bytes) {
        // Arrays.toString returns "null" for a null array rather than throwing, and "[]" for an
        // empty one.
        return Arrays.toString(bytes);
    }

    public static String hex2ASCIIStr(String hex) {
        return ByteUtils.hex2ASCIIStr(hex);
    }
}
