/*
 * Plain constants for firmware transfer and upgrade outcomes, with no data or methods.
 */
package com.fenvatia.scale.logic.bean;

public enum FotaState {
    BT_SEND_SUCCESS, //固件发送成功
    BT_UPDATE_SUCCESS, //设备升级成功
    BT_UPDATEING_ERROR, //设备升级失败（发送升级文件失败）
    BT_CONN_LOST, //设备连接失败
    BT_UPDATE_ING,
    INIT_TIMOUT,
    BT_UPGRADE_CONN_LOST
}
