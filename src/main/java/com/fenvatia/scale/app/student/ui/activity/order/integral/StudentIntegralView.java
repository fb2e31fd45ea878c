package com.fenvatia.scale.app.student.ui.activity.order.integral;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The points page (written from its callers, StudentIntegralActivity and its presenter): the
 * number of points typed, the confirm and "use all" buttons, and the state to show.
 */
public interface StudentIntegralView extends MvpView {

    Observable<String> inputIntegralIntent();

    Observable<Boolean> confirmUseIntent();

    Observable<Boolean> useAllIntegralIntent();

    void render(StudentIntegralViewState state);
}
