/*
 * Gives presenter-driven screens the same presenter and weighing-view lifecycle as the plain MVP
 * base activity. The difference is that the layout is inflated through data binding and the
 * generated binding object is kept for subclasses. Here handleWeighing defaults to false, so the
 * weighing view is attached only when a subclass turns it on.
 */
package com.fenvatia.haoqing.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import app.logging.FileLogger;
import weighing.WeighingView;
import fold.FoldUtil;

public abstract class BaseMVPDataBindingActivity<T extends BasePresenter2, P extends ViewDataBinding> extends YmBasicActivity implements MvpView, LifecycleOwner {

    public T presenter;
    /**
     * Set in onCreate and null before that, so subclasses must not read it earlier.
     */
    public P binding;

    public abstract T createPresenter();

    public abstract int getLayoutId();

    @Override
    public View getWeighingView() {
        return getWeightView();
    }

    public View getWeightView() {
        return null;
    }

    @Override
    public boolean handleWeighing() {
        return false;
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, sets it as the content view and
        // returns its binding. The plain setContentView(int) is not used on this path.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter = createPresenter();
        // A null presenter is skipped. Otherwise it is added as an observer and receives this
        // activity's lifecycle events.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        if (handleWeighing()) {
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
            View weighingView = getWeighingView();
            if (weighingView != null) {
                rootView.addView(weighingView);
            }
        }
        resetScreenLayoutParams(FoldUtil.isTabletActivity(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.debug("bind", "fragment onDestroy ");
        if (handleWeighing()) {
            ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
            // The removal relies on getWeighingView returning the same WeighingView instance that
            // onCreate added. A different instance would leave the original attached and
            // unreleased.
            View weighingView = getWeighingView();
            if (weighingView != null) {
                ((WeighingView) weighingView).release();
                rootView.removeView(weighingView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FileLogger.debug("bind", "fragment onPause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        FileLogger.debug("bind", "fragment onResume ");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {
        // Unchecked cast, so a mismatched presenter type surfaces only when the field is used as
        // T.
        this.presenter = (T) presenter;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

}
