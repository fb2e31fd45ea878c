package app.sync;

import androidx.compose.runtime.internal.StabilityInferred;

import course.router.CourseService;

import fa0.h;

import annotations.e;

import annotations2.k;

import wa0.a_2;

@h
@StabilityInferred(parameters = 1)
@e(a_2.class)
public abstract class RequestMapper {
    public static final int stabilityParameters=0;

    /**
     * Makes CourseActionImpl the CourseService; abstract, so there is no body to run.
     */
    @fa0.a_2
    @k
    public abstract CourseService mapRequest(@k CourseActionImpl delegate);
}
