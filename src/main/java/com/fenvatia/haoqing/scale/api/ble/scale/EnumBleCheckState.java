/*
 * Four Bluetooth check states numbered 1 to 4, each with a text naming its scan-and-connect steps.
 */
package com.fenvatia.haoqing.scale.api.ble.scale;

public enum EnumBleCheckState {

    TYPE_APP_LAUCH(1, "冷启动，获取云端设备，开始扫描连接"),
    TYPE_DEFAULT(2, "获取本地设备，开始扫描连接"),
    TYPE_DEVICE_SWITCH(3, "设备切换，断开连接，获取本地设备，开始扫描连接"),
    TYPE_DEVICE_UNBIND(4, "解绑设备，如已连接，断开，获取本地设备，开始扫描连接");

    private String name;
    private int val;

    /**
     * The argument order is the number first, then the text.
     */
    private EnumBleCheckState(int val, String name) {
        this.val = val;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getVal() {
        return val;
    }
}
