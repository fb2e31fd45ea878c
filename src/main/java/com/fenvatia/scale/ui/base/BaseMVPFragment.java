/*
 * Base fragment for screens paired with a presenter of type T. setPresenter stores the presenter,
 * and onCreate registers it as an observer of the fragment's lifecycle. The fragment also holds a
 * ButterKnife binding made by bindButterknife and released in onDestroy. It reports resume, pause,
 * hidden and visibility changes to GrowingIO's VdsAgent and offers toast helpers to subclasses.
 */
package com.fenvatia.scale.ui.base;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import logging.Logger;
import toast.ToastUtil;

@Instrumented
public abstract class BaseMVPFragment<T extends IBasePresenter> extends Fragment implements LifecycleOwner, BaseView {
    protected View mainView;
    protected T mPresenter;
    protected Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens only here, so setPresenter has to be called before onCreate; a
        // presenter set later never receives lifecycle events.
        if(mPresenter != null)
            getLifecycle().addObserver(mPresenter);
        Logger.debug("base", "fragment create ");
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        Logger.debug("base", "fragment onResume ");
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        Logger.debug("base", "fragment onPause ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared after unbinding so a second onDestroy does not unbind again.
            unbinder = null;
        }
        Logger.debug("base", "fragment onDestroy ");
    }

    public void bindButterknife(@NonNull View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // The cast to T is unchecked because of erasure, so a presenter of another type is
        // accepted here and fails only where code uses it as T.
        mPresenter = (T) presenter;
    }

    public void showToast(int message) {
        ToastUtil.show(message, getContext());
    }

    public void showToast(String showMessage){
        // A finishing activity gets no toast; the int overload above has no such check.
        if(getActivity() != null && getActivity().isFinishing()){
            return;
        }
        ToastUtil.show(showMessage, getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
