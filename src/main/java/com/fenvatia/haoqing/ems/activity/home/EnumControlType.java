package com.fenvatia.haoqing.ems.activity.home;

/**
 * What the user asked a running EMS device to do.
 */
public enum EnumControlType {
    TYPE_START,
    TYPE_PAUSE,
    TYPE_CONTINUE,
    TYPE_STOP
}
