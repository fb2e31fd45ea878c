/*
 * Byte and hex helpers for building packets: CRC-16 and XOR checksums, conversion between byte
 * arrays, hex strings and ints, and nibble and byte narrowing. PacketEncoder uses intToBytes,
 * toByte, stringToHex and bytesToHexString to turn field values into hex text, then hexToBytes and
 * crc16 to compute the trailer. Every method is static and keeps no state between calls.
 */
package app.packet;

import java.nio.ByteBuffer;

public class HexUtil {
    /**
     * Bitwise CRC-16, most significant bit first, with polynomial 0x1021, start value 0xFFFF and
     * no final XOR (the CCITT-FALSE parameters). An empty array returns 0xFFFF.
     */
    public static int crc16(byte[] bytes) {
        int crc = 0xFFFF; // 初始值
        int polynomial = 0x1021; // 0001 0000 0010 0001  (0, 5, 12)
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                // Takes the byte's bits from the most significant down, so 0x80 yields true at i =
                // 0.
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                // When the bit shifted out of position 15 differs from the data bit, the
                // polynomial is folded into the low bits.
                if (c15 ^ bit) crc ^= polynomial;
            }
        }
        // The loop never masks, so bits above 15 pile up; they never feed back into bits 0 to 15,
        // so one mask at the end gives the same result.
        crc &= 0xffff;
        return crc;
    }

    /**
     * byte字节转十六进制
     *
     * @param bytes byte字节
     * @return 十六进制字符串
     */
    public static String formatHex(byte[] bytes) {
        // A null or empty array returns an empty string; %02X formats a negative byte by its
        // unsigned value, so -1 becomes "FF".
        if (null != bytes && bytes.length > 0) {
            StringBuilder sb = new StringBuilder(bytes.length);
            for (byte aByte : bytes) {
                sb.append(String.format("%02X", aByte));
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * byte字节转十六进制
     *
     * @param bytes byte字节
     * @return 十六进制字符串
     */
    public static String toHexChars(byte[] bytes) {
        // Two chars per byte; a null array throws NullPointerException.
        char[] chars = new char[bytes.length << 1];
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0, j = 0; i < bytes.length; i++) {
            // The byte is sign-extended before >>> 4, so the & 0xf keeps only its high nibble:
            // 0xAB (-85) gives 'A', then the next line gives 'B'.
            chars[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0xf];
            chars[j++] = HEX_DIGITS[bytes[i] & 0xf];
        }

        return new String(chars);
    }

    /**
     * 高四位
     */
    public static int highNibble(byte b) {
        // Masking before shifting keeps the result in 0 to 15 even for negative bytes: 0xC3 gives
        // 12.
        return (b & 0xF0) >> 4;
    }

    /**
     * 低四位
     */
    public static int lowNibble(byte b) {
        return b & 0x0F;
    }

    /**
     * For any value up to 256 the result equals the low 8 bits (200 gives -56, i.e. 0xC8; 256
     * gives 0; -200 gives 0x38); any value above 256 gives 0.
     */
    public static byte toByte(int num) {
        if (num <= 256) {
            int temp = num % 256;
            if (num < 0) {
                return (byte) ((temp < -128) ? (temp + 256) : temp);
            } else {
                return (byte) ((temp > 127) ? (temp - 256) : temp);
            }
        } else {
            return 0x00;
        }
    }

    /**
     * 把int转换称byte数组
     *
     * @param n      int
     * @param length byte数组长度
     * @return byte[]
     */
    public static byte[] intToBytes(int n, int length) {
        // ByteBuffer is big-endian by default and the int is written at position 0, so length 4
        // turns 0x1234 into 00 00 12 34; a longer array keeps zeros after the four bytes, and a
        // length below 4 makes put throw BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[length]);
        buffer.asIntBuffer().put(n);
        return buffer.array();
    }

    /**
     * 字符串转十六进制字符串
     */
    public static String stringToHex(String raw) {
        // Encodes the string with the platform default charset, then writes each byte as two
        // uppercase hex digits, so "A" becomes "41".
        String hexDigital = "0123456789ABCDEF";
        StringBuilder hex = new StringBuilder("");
        byte[] bs;

        bs = raw.getBytes();
        byte bit;
        for (byte aByte : bs) {
            // Masking with 0xF0 before the shift keeps the index in 0 to 15 for negative bytes.
            bit = (byte) ((aByte & 0x0f0) >> 4);
            hex.append(hexDigital.charAt(bit));
            bit = (byte) (aByte & 0x0f);
            hex.append(hexDigital.charAt(bit));
        }

        return hex.toString().trim();
    }

    /**
     * 十进制转二进制
     */
    public static String toBinary(Integer num) {
        // Digits come out least significant first, so 6 gives "011"; zero or a negative number
        // gives an empty string, and null throws when unboxed.
        StringBuilder builder = new StringBuilder();
        while (num > 0) {
            builder.append(num % 2);
            num = num / 2;
        }

        return builder.toString();
    }

    /**
     * 十六进制字符串转byte数组
     *
     * @param hex 十六进制字符串
     * @return byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // Lowercasing does not change what Character.digit reads; i indexes the output while index
        // steps through the chars two at a time.
        hex = hex.toLowerCase();
        byte[] byteArray = new byte[hex.length() >> 1];
        int index = 0;
        for (int i = 0; i < hex.length(); i++) {
            // Stops once every pair is read: "abcd" returns after two bytes. An odd-length string
            // throws when its last single char is paired with the position past the end.
            if (index > hex.length() - 1) {
                return byteArray;
            }
            byte highDit = (byte) (Character.digit(hex.charAt(index), 16) & 0xFF);
            byte lowDit = (byte) (Character.digit(hex.charAt(index + 1), 16) & 0xFF);
            byteArray[i] = (byte) (highDit << 4 | lowDit);
            index += 2;
        }

        return byteArray;
    }

    /**
     * 字符串转十六进制字节
     * 用getBytes()得到byte[]
     *
     * @param str string
     * @return byte[]
     */
    public static byte[] stringToHexBytes(String str) {
        // Round-trips through hex, so the result holds the same bytes as the string encoded with
        // the platform default charset.
        return hexStringToBytes(stringToHex(str));
    }

    /**
     * byte[]转字符串
     *
     * @param buf byte[]
     * @return hex
     */
    public static String bytesToHexString(byte[] buf) {
        StringBuilder ret = new StringBuilder("");
        int v;
        // A null or empty array returns an empty string.
        if (null != buf && buf.length > 0) {
            try {
                for (byte b : buf) {
                    v = b & 0xFF;
                    String val = Integer.toHexString(v);
                    // Integer.toHexString drops leading zeros, so 0x0A gives "a"; padding makes it
                    // "0a", and the final toUpperCase gives "0A".
                    if (val.length() < 2) {
                        ret.append(0);
                    }
                    ret.append(val);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret.toString().toUpperCase();
        } else {
            return "";
        }
    }

    /**
     * 十六进制字符串转byte[]
     * 16进制数据-->byte
     *
     * @param hex 需要转换的字符串
     * @return 返回转换后的byte[]
     */
    public static byte[] hexStringToBytes(String hex) {
        // Parses two chars per byte; an odd length throws when the last lone char is read as a
        // pair, and a non-hex pair throws NumberFormatException.
        byte[] targetArrays = new byte[hex.length() / 2];
        char[] hexCharArray = hex.toCharArray();

        //每两个char转换一个byte
        int j = 0;
        for (int i = 0; i < hexCharArray.length; i++) {
            String swap = new String(hexCharArray, i, 2);
            int byteValue = Integer.parseInt(swap, 16);
            targetArrays[j++] = (byte) byteValue;
            // This second increment, together with the loop's own, moves i two chars per pass.
            i++;
        }
        return targetArrays;
    }

    /**
     * 将16进制字符转换为byte
     *
     * @param c 字符(0-F)
     * @return 字节
     */
    public static int hexDigitValue(char c) {
        // The position in the uppercase digit string, so 'B' gives 11; lowercase letters and any
        // other char give -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 计算异或校验和
     *
     * @param packet 数据包
     * @return 校验和
     */
    public static byte xorChecksum(byte[] packet) {
        // Starts from byte 1, so byte 0 is left out: {0x0D, 0x05, 0x07} gives 0x05 ^ 0x07 = 0x02.
        // An array shorter than 2 throws.
        byte checksum = packet[1];
        for (int i = 2; i < packet.length; i++)
            checksum = (byte) (checksum ^ packet[i]);
        return checksum;
    }

    /**
     * 获取具体功能代号
     *
     * @param channel 频道
     * @return 具体功能代号
     */
    public static byte toChannelCode(int channel) {
        // Channels 1 and 2 map to themselves; every other value, including 0 and negatives, gives
        // 3.
        switch (channel) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }
}
