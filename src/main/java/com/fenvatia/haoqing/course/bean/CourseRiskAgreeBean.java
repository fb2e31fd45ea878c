/*
 * Holds a nullable agreement value that starts at 2, so hasAgree is false until it is set to 1.
 */
package com.fenvatia.haoqing.course.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import androidx.annotation.Nullable;

/**
 * 风险协议
 */
@StabilityInferred(parameters = 0)
public final class CourseRiskAgreeBean implements Serializable {
    public static final int $stable = 8;

    @Nullable
    private Integer agree = 2;


    @Nullable
    public final Integer getAgree() {
        return agree;
    }

    public final void setAgree(@Nullable Integer num) {
        agree = num;
    }


    /**
     * 是否签署免责声明
     */
    public final boolean hasAgree() {
        // Null or any value other than 1, including the initial 2, returns false.
        return agree != null && agree == 1;
    }
}
