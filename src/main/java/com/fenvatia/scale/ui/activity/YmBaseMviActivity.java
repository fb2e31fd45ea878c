package com.fenvatia.scale.ui.activity;

import com.hannesdorfmann.mosby3.mvi.MviActivity;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The older version's MVI screen base (written from its caller, app.student.ui.basic.BaseMviActivity,
 * which calls only the activity's own members): mosby's MviActivity, which binds the screen's
 * presenter to its view across the lifecycle.
 */
public abstract class YmBaseMviActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends MviActivity<V, P> {
}
