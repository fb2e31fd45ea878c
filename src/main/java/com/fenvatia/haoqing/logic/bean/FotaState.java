/*
 * Names seven states covering an update's progress, success, errors, timeout and lost connections.
 */
package com.fenvatia.haoqing.logic.bean;

public enum FotaState {
    BT_SEND_SUCCESS,
    BT_UPDATE_SUCCESS,
    BT_UPDATEING_ERROR,
    BT_CONN_LOST,
    BT_UPDATE_ING,
    INIT_TIMOUT,
    BT_UPGRADE_CONN_LOST
}
