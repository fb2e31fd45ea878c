/*
 * Base class for the main-screen tab fragments. It gives subclasses empty hooks for becoming
 * visible, refreshing data, user changes and completion, and forwards lifecycle and visibility
 * events to the Sensors analytics helper. Visibility comes in through setUserVisibleHint or from a
 * caller such as MainTabManager, and goes through dispatchUserVisible, which calls onUserVisible
 * only when the flag is true. onDestroyView detaches a kept rootView from its parent so the same
 * view can be attached to a container again later.
 */
package com.fenvatia.haoqing.ui.activity.main;

import account.UserChangeListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;

public class BaseMainFragment extends Fragment implements UserChangeListener, Completable {
    public static final String TAG = "b";

    /**
     * Inflated view that a subclass may keep across view recreation; onDestroyView removes it from
     * its parent while an activity is present.
     */
    public View rootView;

    public BaseMainFragment() {

    }

    /**
     * 用户可见的时候调用
     */
    public void onUserVisible() {
    }

    /**
     * 刷新数据
     */
    public void onRefreshData() {

    }

    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE actionType) {

    }

    /**
     * 分发可见状态，可见时回调 onUserVisible
     */
    public void dispatchUserVisible(boolean visible) {
        // A false flag is dropped here, so a fragment that becomes hidden gets no callback.
        if (visible) {
            onUserVisible();
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void onDestroyView() {
        // The super call and the detach both run only while the fragment is attached to an
        // activity.
        if (getActivity() != null) {
            super.onDestroyView();

            if (rootView != null) {
                // A View can have only one parent, so detaching it here lets the same rootView be
                // added again without an IllegalStateException.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility callback fires only once the fragment is resumed; a hint set earlier is
        // stored by super but not dispatched.
        if (isResumed()) dispatchUserVisible(isVisibleToUser);
        // Tracking runs for every hint, whether or not the fragment is resumed.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
