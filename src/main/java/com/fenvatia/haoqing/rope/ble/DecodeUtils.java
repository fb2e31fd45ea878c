/*
 * Decodes hex-string packets from the rope into a device type code or a RopeDecodeBean. It reads
 * fixed-width fields at fixed character offsets, where every two characters make one byte and
 * multi-byte values are read big-endian. bytesToLittleEndianInt instead combines a raw byte array,
 * least significant byte first.
 */
package com.fenvatia.haoqing.rope.ble;

import rope.decode.RopeDecodeBean;
import app.logging.FileLogger;
import app.date.StringUtil;

public class DecodeUtils {
    public static final String TAG = "DecodeUtils";

    /**
     * 设备类型
     */
    public static int parseDeviceType(String bleDataString) {
        // data长度范围
        if (StringUtil.isNullOrEmpty(bleDataString) || bleDataString.length() < 6) {
            // Null, empty or under-six-character input returns -1, which is not one of the
            // DeviceType codes; a length mismatch below returns TYPE_UNKNOWN instead.
            return -1;
        }
        // 第3个字节为数据总长度
        final int dataLen = Integer.valueOf(bleDataString.substring(4, 6), 16);
        // data长度校验
        if (bleDataString.length() != dataLen * 2) {
            FileLogger.debug(TAG, "positionToInt error data:" + bleDataString + " str length:" + bleDataString.length() + " datalength:" + dataLen);
            return DeviceType.TYPE_UNKNOWN;
        }

        // 获取 type的 头2位类型字节
        if (bleDataString.length() > 8) {
            // The type byte is characters 6 to 8, compared as uppercase text, so a lowercase 8b
            // would not match the 8B case.
            String typeHexStr = bleDataString.substring(6, 8);
            if ("88".equals(typeHexStr)) {
                return DeviceType.TYPE_88;
            } else if ("89".equals(typeHexStr)) {
                return DeviceType.TYPE_89;

            } else if ("87".equals(typeHexStr)) {
                return DeviceType.TYPE_87;
            } else if ("8B".equals(typeHexStr)) {
                return DeviceType.TYPE_139;
            }
        }

        return DeviceType.TYPE_UNKNOWN;

    }

    /**
     * 解析单次记录详情数据
     */
    public static RopeDecodeBean parseDataRecord(String bleDataString) {

        RopeDecodeBean ropeDecodeBean = new RopeDecodeBean();
        // Strings of 16 characters or fewer return an empty bean. Longer strings still need 32
        // characters; a shorter string or an eight-digit value of 80000000 or more throws inside
        // the try. In that case the still-unset bean is returned, because the setters run only
        // after all three parses succeed.
        if (bleDataString.length() <= 16) {
            return new RopeDecodeBean();
        }

        try {

            // 2AFF 11 73 00 00000642 00361FEA 003E6E7E
            // 每组个数
            String sub1 = bleDataString.substring(8, 16);
            final int count = Integer.parseInt(sub1, 16);
            // 选项的个数
            String sub2 = bleDataString.substring(16, 24);
            final int optionNum = Integer.parseInt(sub2, 16);
            // 开始有效时间戳
            String sub3 = bleDataString.substring(24, 32);
            final int timeStamp = Integer.parseInt(sub3, 16);

            ropeDecodeBean.setCount(count);
            ropeDecodeBean.setHistory(true);
            ropeDecodeBean.setUserTime(optionNum);
            ropeDecodeBean.setStartTime(timeStamp);

            return ropeDecodeBean;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ropeDecodeBean;
    }


    /**
     * 解析实时数据
     */
    public static RopeDecodeBean parseSimpleRecord(String bleDataString) {

        RopeDecodeBean ropeDecodeBean = new RopeDecodeBean();

        /**
         *  每组UINT32，运动个数
         *  选项UINT32，运动时间
         */
        // 当前时间内个数
        String sub1 = bleDataString.substring(8, 16);
        // There is no length check or try here, so callers must pass at least 24 hex characters.
        // Eight-digit values of 80000000 or more make parseInt throw to the caller.
        final int count = Integer.parseInt(sub1, 16);
        // 当前时间内时长
        String sub2 = bleDataString.substring(16, 24);
        final int duration = Integer.parseInt(sub2, 16);

        ropeDecodeBean.setHistory(false);
        ropeDecodeBean.setCount(count);
        ropeDecodeBean.setActionTime(duration);

        return ropeDecodeBean;

    }


    public static void main(String[] args) {
    }

    public static int bytesToLittleEndianInt(byte[] bytes) {
        int value = 0;
        // Byte i is masked to 0..255 and shifted left by 8·i bits, so {0x01, 0x02} gives 1 + 512 =
        // 513, and an empty array gives 0.
        for (int i = 0; i < bytes.length; i++) {
            int shift = i * 8;
            value += (bytes[i] & 0xFF) << (shift);// 往高位游
        }
        return value;
    }
}
