/*
 * Base activity for presenter-driven screens that use data binding. onCreate inflates the layout
 * through DataBindingUtil and keeps the generated binding, then creates the presenter and
 * registers it as a lifecycle observer. The weighing view from getWeightView() is added to the
 * decor view in onCreate and released and removed in onDestroy, but only when handleWeighing() is
 * true. This class returns false there, so that only happens in subclasses that override it. The
 * setContentView overloads each also call ButterKnife.bind, and the toast helpers skip showing
 * once the activity is finishing.
 */
package com.fenvatia.scale.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;

import com.fenvatia.scale.ui.activity.YmBasicActivity;
import toast.ToastUtil;
import com.fenvatia.scale.ui.weight.WeighingFloatView;

import logging.Logger;

public abstract class BaseMVPDataBindingActivity<T extends BasePresenter, P extends ViewDataBinding> extends YmBasicActivity implements MvpView, LifecycleObserver {
    /**
     * Null until onCreate calls createPresenter. setPresenter can replace it with an unchecked
     * cast to T.
     */
    protected T presenter;
    /**
     * Set in onCreate from the layout returned by getLayoutId(). Its generic type P must match the
     * binding class generated for that layout, or the assignment fails at runtime.
     */
    protected P binding;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (T) presenter;
    }

    @Override
    public View getWeighingView() {
        return getWeightView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before the presenter, so createPresenter can already rely on the
        // views it holds.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter = createPresenter();
        // A null presenter is allowed and is simply not registered as a lifecycle observer.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }

        if (handleWeighing()) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View view = getWeighingView();
            // getWeightView() returns null by default, so nothing is attached unless a subclass
            // supplies a view.
            if (view != null) {
                decorView.addView(view);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("bind", "fragment onPause ");

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("bind", "fragment onResume ");

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("bind", "fragment onDestroy ");
        /***
         * --------称重浮窗逻辑------------
         */
        if (handleWeighing()) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View view = getWeighingView();
            if (view != null) {
                ((WeighingFloatView) view).release();
                decorView.removeView(view);
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    /**
     * toast显示.
     *
     * @param id strId
     */
    public void showToast(int id) {
        if (isFinishing()) return;
        ToastUtil.show(id, this);
    }

    public void showToastL(String text) {
        if (isFinishing()) return;
        ToastUtil.showLong(text, this);
    }

    /**
     * toast显示.
     *
     * @param text
     */
    public void showToast(String text) {
        if (isFinishing()) return;
        ToastUtil.show(text, this);
    }

    /*** ---------- 子类复写 ---------- ***/
    public View getWeightView() {
        return null;
    }
    /**
     * Returning false turns off the weighing-view code in both onCreate and onDestroy. A subclass
     * must return true here and provide getWeightView() to get the floating view.
     */
    @Override
    public boolean handleWeighing() {
        return false;
    }
}
