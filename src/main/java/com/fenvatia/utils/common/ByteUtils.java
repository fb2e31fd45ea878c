package com.fenvatia.utils.common;

/**
 * Byte and hex helpers for device commands.
 */
public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /** Upper-case hex, no separator; "" for null. */
    public static String bytesToHex(byte[] bytes) {
        return hex(bytes, "");
    }

    public static String bytes2Hex(byte[] bytes) {
        return hex(bytes, "");
    }

    public static String bytesToHexStr(byte[] bytes) {
        return hex(bytes, "");
    }

    public static String bytesToHexString(byte[] bytes) {
        return hex(bytes, "");
    }

    public static String bytesToString(byte[] bytes) {
        return hex(bytes, "");
    }

    public static String toHexString(byte[] bytes) {
        return hex(bytes, "");
    }

    /** Hex bytes separated by spaces. */
    public static String toSpacedHex(byte[] bytes) {
        return hex(bytes, " ");
    }

    static String hex(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * (2 + separator.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Hex text ("414243") decoded as ASCII ("ABC"); odd trailing digits and bad pairs are skipped. */
    public static String hex2ASCIIStr(String hex) {
        if (hex == null) {
            return "";
        }
        String s = hex.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < s.length(); i += 2) {
            try {
                sb.append((char) Integer.parseInt(s.substring(i, i + 2), 16));
            } catch (NumberFormatException ignored) {
                // not a hex pair
            }
        }
        return sb.toString();
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }

    /** The low length bytes of value, most significant first. */
    public static byte[] intToBytes(int value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            int shift = 8 * (length - 1 - i);
            out[i] = shift < 32 ? (byte) (value >> shift) : 0;
        }
        return out;
    }

    /** Sum of the unsigned bytes. */
    public static int checkSum(byte[] bytes) {
        int sum = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                sum += b & 0xFF;
            }
        }
        return sum;
    }

    /** CRC-16, polynomial 0x1021, initial 0xFFFF, MSB first, no final XOR. */
    public static int calculateCrc(byte[] bytes) {
        int crc = 0xFFFF;
        if (bytes != null) {
            for (byte b : bytes) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                }
                crc &= 0xFFFF;
            }
        }
        return crc;
    }
}
