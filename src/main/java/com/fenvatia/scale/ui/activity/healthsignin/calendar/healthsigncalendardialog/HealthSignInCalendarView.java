package com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog;

import androidx.core.util.Pair;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * A check-in calendar as its presenter sees it (written from its two implementers, the month dialog
 * and the week pager fragment): the range shown first and each later range, as epoch millis of its
 * first and last day, and the state to draw.
 */
public interface HealthSignInCalendarView extends MvpView {

    Observable<Pair<Long, Long>> firstLoadCalendarIntent();

    Observable<Pair<Long, Long>> switchCalendarIntent();

    void render(HealthSignInCalendarState state);
}
