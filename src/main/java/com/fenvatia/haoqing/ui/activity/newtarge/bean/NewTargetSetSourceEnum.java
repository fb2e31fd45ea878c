/*
 * Three entry sources for setting a target, each holding a fixed non-null label returned by
 * getEnterMode.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import androidx.annotation.NonNull;

public enum NewTargetSetSourceEnum {

    WEIGHT_TARGET("体重目标"),

    PHYSICAL("详细身体数据"),

    TRAIN_DASHBOARD("计划中心");


    @NonNull
    private final String enterMode;

    NewTargetSetSourceEnum(String enterMode) {
        this.enterMode = enterMode;
    }

    @NonNull
    public final String getEnterMode() {
        return enterMode;
    }
}
