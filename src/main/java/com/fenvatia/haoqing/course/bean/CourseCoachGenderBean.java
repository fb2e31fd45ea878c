package com.fenvatia.haoqing.course.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import annotations2.Nullable2;

@StabilityInferred(parameters = 0)
public final class CourseCoachGenderBean implements Serializable {
    public static final int $stable = 8;

    /**
     * A new bean reports 1 until it is set. The setter also accepts null.
     */
    @Nullable2
    private Integer coachGender = 1;

    @Nullable2
    public final Integer getCoachGender() {
        return coachGender;
    }

    public final void setCoachGender(@Nullable2 Integer num) {
        coachGender = num;
    }
}
