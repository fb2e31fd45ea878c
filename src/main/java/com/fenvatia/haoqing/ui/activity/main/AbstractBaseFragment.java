/*
 * Base fragment that gives subclasses empty hooks for visibility, user changes and completion, and
 * forwards lifecycle events to the Sensors analytics helper. A visible hint reaches
 * onFragmentVisible only while the fragment is resumed. When its view is destroyed, the fragment
 * detaches rootView from its parent.
 */
package com.fenvatia.haoqing.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import account.UserChangeListener;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.logic.bean.UserBase;

public class AbstractBaseFragment extends Fragment implements UserChangeListener, Completable {

    private static final String TAG = "AbstractBaseFragment";

    /**
     * Set by subclasses; onDestroyView detaches it from its parent, because a view that still has
     * a parent cannot be added to another ViewGroup.
     */
    protected View rootView;

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    /**
     * 通知 fragment 显示的变化
     */
    public void dispatchVisibilityChanged(boolean userVisibleHint) {
        if (userVisibleHint) {
            onFragmentVisible();
        }
    }

    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {

    }

    @Override
    public void complete() {

    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // When no activity is attached, it returns before calling super and before detaching
        // rootView.
        if (getLifecycleActivity() == null) {
            return;
        }
        super.onDestroyView();
        if (rootView == null) {
            return;
        }
        // The parent is assumed to be a ViewGroup for the removal.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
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
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes made before the fragment is resumed are not dispatched, so
        // onFragmentVisible does not fire for them.
        if (isResumed()) {
            dispatchVisibilityChanged(isVisibleToUser);
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
