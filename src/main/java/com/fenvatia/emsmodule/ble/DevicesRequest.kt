/*
 * Holds one device connection request: the device bean, its MAC copied at construction, and flags
 * for normal-connection progress.
 */
package com.fenvatia.emsmodule.ble

import com.fenvatia.scale.logic.bean.YmDevicesBean

class DevicesRequest(devicesBean: YmDevicesBean) {

    var devicesBean: YmDevicesBean    //连接的设备

    var currentMac = ""     //连接的设备对应的mac地址

    var normalConnect = false    //是否正在进行正常的连接

    var trueConnectMac = ""     //正在进行正常连接的 true mac

    init {
        this.devicesBean = devicesBean
        // The MAC is copied once here from the bean's macNo.
        this.currentMac = devicesBean.macNo
    }
}
