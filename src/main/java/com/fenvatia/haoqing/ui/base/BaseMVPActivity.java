/*
 * Base activity for presenter-driven screens. onCreate inflates getLayoutId, builds the presenter
 * from createPresenter and registers it as a lifecycle observer. When handleWeighing is true, the
 * view from getWeightView is laid over the window on create, then released and removed on destroy.
 */
package com.fenvatia.haoqing.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import app.logging.FileLogger;
import weighing.WeighingView;
import fold.FoldUtil;

public abstract class BaseMVPActivity<T extends BasePresenter2> extends YmBasicActivity implements MvpView, LifecycleOwner {

    public T mPresenter;

    public abstract T createPresenter();

    public abstract int getLayoutId();

    @Override
    public View getWeighingView() {
        return getWeightView();
    }

    /**
     * Default hook that returns null, so no weighing view is attached unless a subclass overrides
     * it.
     */
    public View getWeightView() {
        return null;
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The layout is set first, so the views already exist when createPresenter runs. A null
        // presenter is allowed and is simply not observed.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
        if (handleWeighing()) {
            // Adding to the decor view places the weighing view over the whole content layout
            // rather than inside it.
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
            // getWeighingView is called again here, so it must return the same instance that
            // onCreate added. That instance must be a WeighingView, or the cast below throws.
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
        // Unchecked cast: a presenter of another type is stored without error and fails only where
        // it is used as T.
        mPresenter = (T) presenter;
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
