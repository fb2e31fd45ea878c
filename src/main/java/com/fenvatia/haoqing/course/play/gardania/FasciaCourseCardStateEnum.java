package com.fenvatia.haoqing.course.play.gardania;

/**
 * 课程卡片状态
 */
public enum FasciaCourseCardStateEnum {
    /**
     * 空状态
     */
    NONE,

    /**
     * 卡片提示
     */
    CARD_TIP,

    /**
     * 暂停提示
     */
    PAUSE_TIP,

    /**
     * 设置提示
     */
    SETTING_TIP,

    /**
     * 退出提示
     */
    EXIT_TIP,

    /**
     * 设备断开提示
     */
    DISCONNECT_TIP,
}
