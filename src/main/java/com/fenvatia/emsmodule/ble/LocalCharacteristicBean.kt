package com.fenvatia.emsmodule.ble

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Ems 设备蓝牙 写入读取特征值bean数据结构
 */

class LocalCharacteristicBean {

    //蓝牙写入特征值
    var localwriteCharacteristic: BluetoothGattCharacteristic? = null


    //蓝牙读取特征值
    var localreadCharacteristic: BluetoothGattCharacteristic? = null


    //wifi 模块蓝牙读取特征值
    var localWifireadCharacteristic: BluetoothGattCharacteristic? = null
}
