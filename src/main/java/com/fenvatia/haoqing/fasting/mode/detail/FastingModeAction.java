package com.fenvatia.haoqing.fasting.mode.detail;

/**
 * Tells the mode detail screen which of three flows it handles.
 */
public enum FastingModeAction {
    START,      // 开始禁食
    UPDATE,     // 更新计划
    CHANGE      // 切换模式
}
