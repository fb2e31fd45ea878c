/*
 * Holds a device bean with the MAC values used for connecting; currentMac starts as the bean's
 * macNo, trueConnectMac as empty and normalConnect as false.
 */
package com.fenvatia.haoqing.ems.ble

import com.fenvatia.haoqing.logic.bean.YmDevicesBean

/**
 * DES: 连接设备请求
 */
class DevicesRequest(devicesBean: YmDevicesBean) {
    /**
     * 原本连接返回的mac
     */
    var trueConnectMac:String = ""

    /**
     * 当前的mac（初始为设备的macNo）
     */
    var currentMac:String = ""

    /**
     * 是否是普通连接
     */
    var normalConnect:Boolean = false

    var devicesBean:YmDevicesBean = devicesBean


    init {
        currentMac = devicesBean.macNo
    }
}
