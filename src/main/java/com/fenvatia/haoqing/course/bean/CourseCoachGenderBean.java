/*
 * A serializable holder for a nullable coach gender value that starts at 1 and can be set to any
 * Integer, null included.
 */
package com.fenvatia.haoqing.course.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class CourseCoachGenderBean implements Serializable {
    public static final int $stable = 8;

    @Nullable
    private Integer coachGender = 1;

    @Nullable
    public final Integer getCoachGender() {
        return coachGender;
    }

    public final void setCoachGender(@Nullable Integer num) {
        coachGender = num;
    }
}
