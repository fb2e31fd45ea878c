/*
 * Lists four situations that start a Bluetooth scan-and-connect pass, each pairing a numeric code
 * from 1 to 4 with a Chinese description; callers read them through getVal and getName, and
 * nothing can change them.
 */
package com.fenvatia.scale.scale.api.ble.scale;

public enum EnumBleCheckState {

    // 1.冷启动，获取云端设备，开始扫描连接
    TYPE_APP_LAUCH(1, "冷启动，获取云端设备，开始扫描连接"),
    // 2.获取本地设备，开始扫描连接
    TYPE_DEFAULT(2, "获取本地设备，开始扫描连接"),
    // 3.设备切换，断开连接，获取本地设备，开始扫描连接
    TYPE_DEVICE_SWITCH(3, "设备切换，断开连接，获取本地设备，开始扫描连接"),
    // 4.解绑设备，如已连接，断开，获取本地设备，开始扫描连接
    TYPE_DEVICE_UNBIND(4, "解绑设备，如已连接，断开，获取本地设备，开始扫描连接");

    EnumBleCheckState(int val, String name) {
        this.val = val;
        this.name = name;
    }

    private int val;
    private String name;

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }

}
