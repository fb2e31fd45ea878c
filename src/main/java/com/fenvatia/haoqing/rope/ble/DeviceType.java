/*
 * Integer codes returned by DecodeUtils.parseDeviceType for each recognised type byte, plus two
 * shared mutable static fields.
 */
package com.fenvatia.haoqing.rope.ble;

public class DeviceType {
    public static boolean flag;
    public static String pendingData;

    /**
     * 未知类型
     */
    public static final int TYPE_UNKNOWN = 999;
    public static final int TYPE_88 = 88;
    public static final int TYPE_89 = 89;

    public static final int TYPE_87 = 87;

    public static final int TYPE_139 = 139;
}
