package com.fenvatia.scale.app.student.ui.activity.order;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.scale.app.student.ui.activity.order.di.DaggerActivityComponent;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;

/**
 * 主要为了获取order信息
 */
public abstract class BaseStudentOrderActivity<V extends MvpView, P extends MviPresenter<V, ?>> extends BaseMviActivity<V, P> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside super.onCreate of a subclass, before any code that follows the
        // subclass's own super call; mosby asks for the presenter only at onStart.
        injectComponent(DaggerActivityComponent.create(this));
    }

    /** Sets the page's injected presenter from the order pages' component. */
    protected abstract void injectComponent(ActivityComponent component);
}
