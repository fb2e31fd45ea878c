/*
 * Static helpers for hex data: turning a hex string into bytes, mapping a hex-encoded frame to a
 * numeric command code by its header fields, printing conversion samples to standard output, and
 * supplying a fixed four-byte key. The methods share only TAG, which positionToInt uses for its
 * debug logs, and need no order of calls.
 */
package app.util7;

import app.date.ByteUtil;
import app.logging.FileLogger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class ByteUtils2 {
    public static final String TAG = "ByteUtils";

    /**
     * Characters are read in pairs, the first giving the high four bits and the second the low
     * four, each converted by ByteUtil.hexCharToValue; the output has length / 2 bytes, so an odd
     * trailing character is dropped and "dddd1" yields two bytes.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        char[] achar = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (ByteUtil.hexCharToValue(achar[pos]) << 4 | ByteUtil.hexCharToValue(achar[pos + 1]));
        }
        return result;
    }

    /**
     * Prints a series of conversions of fixed sample values to standard output for inspection; it
     * returns nothing and keeps no state.
     */
    public static void printSamples(String[] candidates) {
        String sample = "sampleuser1234567";
        sample.getBytes(StandardCharsets.UTF_8);

        byte[] result = ByteUtil.stringToHex(sample).getBytes();
        ByteUtil.stringToHex(sample);


        byte[] temp = new byte[5];
        int index = 0;
        ArrayList<byte[]> arrPer = new ArrayList<>();
        for (int i = 0; i < result.length; i++) {

            temp[index] = result[i];

            index++;
            if (i % 5 == 0) {
                arrPer.add(temp);
                temp = new byte[5];
                index = 0;
            }
            System.out.println("llll 333333 :" + arrPer.size());
        }

        for (byte[] b : arrPer) {
            if (b.length > 0) {
                for (int m = 0; m < b.length; m++) {
                    System.out.println("llll  444444 :" + m + " :" + b[m]);
                }
            }
        }


        byte[] samples = ByteUtil.stringToHex(sample).getBytes();
        for (byte c : samples) {
            System.out.println("llll  bbbbbb7777777 :" + c);
        }

        byte[] samples2 = ByteUtil.hexStringToBytes(ByteUtil.stringToHex(sample));
        for (byte c : samples2) {
            System.out.println("llll  bbbbbb666666 :" + c + "intToByte:" + ByteUtil.toSignedByte(c));
        }


        byte[] cc = ByteUtil.hexStringToBytes(Integer.toHexString(64));
        for (byte c : cc) {
            System.out.println("llll intToByte:" + c);
        }
        System.out.print("zzzzzzzt: 64 byte:" + ByteUtil.toSignedByte(64) + " hex2Bytes:" + ByteUtil.hexStringToBytes(String.valueOf(64)));

        System.out.println(Integer.valueOf("11111111", 2).toString());
        System.out.println(new StringBuffer("00010101").reverse().toString());
        System.out.println("0432".replace(String.valueOf(3), "") + " : " + Integer.parseInt(String.valueOf("0432".charAt(3))));

        Arrays.sort(new int[]{6, 3, 4, 7});
        int data100 = -116;//140
        System.out.println("ddddd:" + data100);
        byte[] data100Byte = ByteUtil.hexStringToBytes("dddd");

        byte[] d = hexToBytes("dddd1");
        ByteUtil.bytesToHexString(data100Byte);
        System.out.println("ddddd:" + data100Byte + " " + d + " byteToStr(data100);:" + ByteUtil.bytesToHexString(data100Byte) + " " + ByteUtil.bytesToHexString(d));

        byte[] ll = new byte[]{32, 3};
        System.out.println("demo：" + ByteUtil.bytesToHexString(ll));

        StringBuffer buffer = new StringBuffer("10110000").reverse();
        // Reversing 10110000 gives 00001101, which parses as 13 in base 2.
        int revertCycleType = Integer.valueOf(buffer.toString(), 2);

        byte[] optByte = new byte[1];
        optByte[0] = ByteUtil.toSignedByte(revertCycleType);
        System.out.println("demo      ：" + ByteUtil.bytesToHexString(optByte) + " templist;" + revertCycleType);


        // Reversing the reversed buffer again restores 10110000.
        StringBuffer buffer2 = new StringBuffer(buffer).reverse();
        Integer.valueOf(buffer2.toString(), 2);
        System.out.println("demo      ：" + buffer2 + " revertCycleType:" + buffer);

        byte[] testbyte = "0400000000000000000000000000000000000000".getBytes();
        System.out.println("demo      ：" + Integer.toBinaryString(17) + " to:" + ByteUtil.toBinaryString(17));
    }

    /**
     * Reads a hex string whose characters 0-1 are a head, 2-3 a version, 4-5 a length in bytes and
     * 6-7 a type, and returns a command code, or 999 when nothing matches.
     */
    public static int positionToInt(String dataStr, boolean wifi) {
        int cmdFun = 999;
        if (dataStr != null) {
            if (dataStr.length() > 6) {
                // Characters 4-5 are parsed as hex, so any string longer than six characters must
                // have hex digits there or NumberFormatException is thrown.
                int length = Integer.valueOf(dataStr.substring(4, 6), 16);
                String head = dataStr.substring(0, 2);
                String type = dataStr.length() >= 8 ? dataStr.substring(6, 8) : "";

                // The type lookup runs only when the string holds exactly the declared number of
                // bytes and is longer than the eight header characters; for example, "AA000501FF"
                // declares 5 bytes, is 10 characters long, has type 01 and returns 1013.
                if (dataStr.length() == length * 2 && (dataStr.length() > 8)) {


                    if ("01".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1013;
                    } else if ("02".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1014;
                    } else if ("03".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1005;
                    } else if ("04".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1015;
                    } else if ("05".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1019;
                    } else if ("06".equals(dataStr.substring(6, 8))) {
                        // Type 06 yields 1017 only when the version at characters 2-3 is at least
                        // 0x15; a version of 0x14 leaves the result at 999.
                        int version = Integer.parseInt(dataStr.substring(2, 4), 16);
                        if (version >= 0x15) {
                            cmdFun = 1017;
                        }
                        FileLogger.debug(TAG,"positionToInt:data version:" + version);
                    } else if ("17".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1016;
                    } else if ("30".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1030;
                    } else if ("31".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1031;
                    } else if ("32".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1032;
                    } else if ("33".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1033;
                    } else if ("34".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1034;
                    } else if ("35".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1035;
                    } else if ("36".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1036;
                    } else if ("37".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1037;
                    } else if ("40".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1040;
                    } else if ("41".equals(dataStr.substring(6, 8))) {
                        cmdFun = 1041;
                    }

                } else if (head.equals("0E") || head.equals("0F") || (head.equals("0D") && type.equals("31"))) {
                    // When the declared length does not match, the head decides instead: 0E or 0F,
                    // or 0D with type 31, gives 1031, and 0D with type 30 gives 1030.
                    cmdFun = 1031;
                    FileLogger.debug(TAG,"tttt:positionToInt:data wifiresultwifiresult123123123123:" + head+" str:"+dataStr);
                } else if (head.equals("0D") && type.equals("30")) {
                    cmdFun = 1030;
                    FileLogger.debug(TAG,"tttt:positionToInt:data 303030303003030 :" + head+" str:"+dataStr);

                }
            } else {
                // Strings of six characters or fewer are matched only when wifi is true, and only
                // by a 0E or 0F prefix, both giving 1031.
                if (wifi) {
                    if (dataStr != null && dataStr.startsWith("0E")) {
                        cmdFun = 1031;
                    } else if (dataStr != null && dataStr.startsWith("0F")) {
                        cmdFun = 1031;
                    }
                }
            }
        }
        return cmdFun;
    }


    /**
     * A new array is built on each call, so callers may change it freely; its fourth byte is the
     * XOR of the second and third.
     */
    public static byte[] defaultKey() {
        byte[] keys = new byte[]{13, 04, 20, 04 ^ 20};
        return keys;
    }
}
