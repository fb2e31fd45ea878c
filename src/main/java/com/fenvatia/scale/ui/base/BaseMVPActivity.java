/*
 * Base activity for presenter-driven screens. onCreate sets the layout, which also binds views
 * with ButterKnife, then creates the presenter and registers it as a lifecycle observer. When
 * handleWeighing() is true, it also attaches the view from getWeightView() to the window's decor
 * view. onDestroy removes that view again and calls release() on it first. Every setContentView
 * overload calls ButterKnife.bind, so bound fields are filled however the layout is set. The toast
 * helpers do nothing once the activity is finishing.
 */
package com.fenvatia.scale.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import butterknife.ButterKnife;

import com.fenvatia.scale.ui.activity.YmBasicActivity;
import toast.ToastUtil;
import com.fenvatia.scale.ui.weight.WeighingFloatView;

import logging.Logger;

/**
 * Base for MVP screens: subclasses give the layout id and presenter, and the presenter is passed
 * to getLifecycle().addObserver after the layout is set.
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends YmBasicActivity implements  MvpView, LifecycleObserver {
    /**
     * Null until onCreate runs createPresenter. It can be replaced later through setPresenter.
     */
    public T  mPresenter;
    public abstract int getLayoutId();
    public abstract T createPresenter();
    @Override
    public void setPresenter(BasePresenter presenter) {
        // Because of type erasure this cast is not checked against T here, so a presenter of the
        // wrong type fails only later, where mPresenter is used as T.
        mPresenter= (T) presenter;
    }
    @Override
    public View getWeighingView() {
        return getWeightView();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter is created after setContentView, so views bound by ButterKnife already
        // exist when it is built. A null presenter is allowed and is simply not registered.
        mPresenter=createPresenter();
        if (mPresenter!=null)
            getLifecycle().addObserver(mPresenter);

        // With the default getWeightView() returning null, nothing is added even when
        // handleWeighing() is true.
        if (handleWeighing()   ) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            // The same call is made in onDestroy, so getWeightView() must return the same instance
            // each time, or the view added here is never removed.
            View view = getWeighingView();
            if (view != null) {
                decorView.addView(view);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Logger.log("bind","fragment onPause ");

    }
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("bind","fragment onResume ");
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens after super.setContentView so that the inflated views exist when
        // ButterKnife looks them up.
        ButterKnife.bind(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("bind","fragment onDestroy ");
        /***
         * --------称重浮窗逻辑------------
         */
        if (handleWeighing()) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View view = getWeighingView();
            if (view != null) {
               ((  WeighingFloatView)view).release();
                decorView.removeView(view);
            }
        }
    }
    @Override
    public void setContentView( View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }
    public void onBackClick(View view){
        onBackPressed();
    }

    @Override
    public void setContentView( View view,ViewGroup.LayoutParams params) {
        super.setContentView(view,params);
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
    public View getWeightView()  {    return null;}
}
