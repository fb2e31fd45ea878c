/*
 * Base fragment for presenter-driven screens that registers its presenter on the lifecycle and
 * adds Sensors Data page tracking and debug logging to its lifecycle callbacks. Unlike the
 * activity bases, it never creates a presenter itself: one must be handed in through setPresenter
 * before onCreate for it to be observed. Layout adjustment goes through resetScreenLayoutParams.
 * It runs when the view is created and on each configuration change, told whether the host counts
 * as a tablet.
 */
package com.fenvatia.haoqing.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.logging.FileLogger;
import fold.FoldUtil;
import jaldelio.JaldeLio;

public abstract class BaseMVPFragment<T extends BasePresenter2> extends Fragment implements MvpView, LifecycleOwner {

    public View rootView;
    /**
     * Stays null unless setPresenter is called; nothing in this class assigns it otherwise.
     */
    public T presenter;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetScreenLayoutParams(FoldUtil.isTabletActivity(getActivity()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked only once here. A presenter set after onCreate is stored but never added as a
        // lifecycle observer.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        FileLogger.debug("base", "fragment create ");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetScreenLayoutParams(FoldUtil.isTabletActivity(getActivity()));
        // Each instrumented override reports its event to the Sensors Data tracking helper after
        // the superclass call. The events are view created, hidden change, pause, resume and
        // visibility hint.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.debug("base", "fragment onDestroy ");
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FileLogger.debug("base", "fragment onPause ");
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FileLogger.debug("base", "fragment onResume ");
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {
        this.presenter = (T) presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void showToast(int res) {
        // Toasts are skipped when the fragment is detached or the host is finishing. This check
        // must come before getResources, which throws on a detached fragment.
        if (getActivity() != null && !getActivity().isFinishing()) {
            JaldeLio.INSTANCE.makeShortToast(getResources().getString(res));
        }
    }

    public void showToast(String text) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            JaldeLio.INSTANCE.makeShortToast(text);
        }
    }

    /**
     * Empty hook for subclasses to adapt their layout. It receives true when FoldUtil reports the
     * host activity as a tablet.
     */
    public void resetScreenLayoutParams(boolean isTablet) {

    }

    /** The host activity, or null while detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
