/*
 * Base bottom-sheet dialog that sizes itself from the screen width, tracks whether the host counts
 * as a large screen, and forwards lifecycle events to the analytics helper. onStart always
 * re-reads the large-screen flag from DeviceUtils and passes it to resetScreenLayoutParams.
 * onConfigurationChanged re-reads the flag and reapplies layout only when requestRestLayoutParams
 * returns true. Subclasses override those hooks together with getWidthValue and getHeightValue,
 * and use checkStateInvalid to skip window work once the fragment is detached or its view is gone.
 * show re-adds the fragment through its own transaction, and dismiss runs only while the current
 * activity is alive; both allow state loss.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtils;

import java.lang.reflect.Field;

import logging.Logger;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Large-screen flag read by getWidthValue; false until onStart or onConfigurationChanged first
     * sets it.
     */
    private boolean isLargeShow;

    public interface DismissListener {
        void onDismissEvent();
    }

    /**
     * Set after onDestroyView and cleared by this class's onCreateView; it is one of the
     * checkStateInvalid conditions.
     */
    private boolean isDestroy;
    /**
     * Optional callback run from onDismiss; null means nobody is notified.
     */
    private BaseDialogFragment.DismissListener dismissListener;

    /**
     * True when the window must not be touched: no host or context, not added, no dialog or
     * window, or the view already destroyed. Any one of these is enough.
     */
    public boolean checkStateInvalid() {
        return getLifecycleActivity() == null || getContext() == null
                || !isAdded() || getDialog() == null || getDialog().getWindow() == null
                || isDestroy;
    }

    /**
     * 60% of the screen width, truncated: a 1080 px screen gives 648. Returns -1 when detached.
     */
    public int largeWidthValue() {
        if (getLifecycleActivity() == null || getContext() == null || !isAdded()) {
            return -1;
        }
        return (int) (DensityUtils.getScreenWidth(getLifecycleActivity()) * 0.6f);
    }

    /**
     * 80% of the screen width, for example 864 for 1080 px; unlike largeWidthValue it does no
     * detached check.
     */
    public int normalWidthValue() {
        return (int) (DensityUtils.getScreenWidth(getLifecycleActivity()) * 0.8f);
    }

    /**
     * Returns -1 when detached. With a positive normal width, large screens get the smaller of the
     * two values and other screens the normal one, so 1080 px yields 648 or 864. If the normal
     * width is not positive, the flag picks between the raw values.
     */
    public int getWidthValue() {
        if (getLifecycleActivity() == null || getContext() == null || !isAdded()) {
            return -1;
        }
        int largeWidth = largeWidthValue();
        int normalWidth = normalWidthValue();
        if (normalWidth > 0) {
            return isLargeShow ? Math.min(largeWidth, normalWidth) : normalWidth;
        }
        return !isLargeShow ? normalWidth : largeWidth;
    }

    public int getHeightValue() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * When true, onConfigurationChanged reapplies layout; onStart does so regardless of this
     * value.
     */
    public boolean requestRestLayoutParams() {
        return false;
    }

    /**
     * Base version only logs. onStart calls it on every start, so subclasses that size their
     * window override it.
     */
    public void resetScreenLayoutParams(boolean isLargeShow) {
        Logger.e(BaseDialogFragment.class.getSimpleName(), ">>>>>>>>>> resetLayoutParams isLarge" + isLargeShow);
    }

    @Override
    public void dismiss() {
        // Dismisses with state loss allowed, and only while ActivityStack reports a current
        // activity that is not finishing; otherwise the call does nothing. Any throwable is
        // logged, not rethrown.
        try {
            if (ActivityStack.getInstance().getCurrentActivity() != null && !ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Throwable e) {
            Logger.e(BaseDialogFragment.class.getSimpleName(), "dismiss 异常" + e.getMessage());
        }
    }

    /**
     * Both fold callbacks only log; nothing in this class calls them.
     */
    public void onFoldDisplayFold(int screenWidthDp) {
        Logger.d("折叠屏 >>>>>>>>>>> 折叠状态" + screenWidthDp);
    }

    public void onFoldDisplayExpand() {
        Logger.d("折叠屏 >>>>>>>>>>> 展开状态");
    }

    public boolean isShowing() {
        final Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Window.requestFeature only takes effect before the window content is set, so this must run
     * early. It is skipped when there is no dialog or window.
     */
    public void setFeatureNoTitle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This and the lifecycle overrides below report each event to the analytics helper after
        // super has run.
        super.setUserVisibleHint(isVisibleToUser);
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

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fold or rotation can change the screen class, so the flag is re-read before any
        // relayout.
        isLargeShow = DeviceUtils.isLargeScreen(getLifecycleActivity());
        if (requestRestLayoutParams()) { // 确保在装态变化后的显示正确
            resetScreenLayoutParams(isLargeShow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the fragment live again when its view is rebuilt after an earlier onDestroyView.
        isDestroy = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager == null) {
            return;
        }
        // Resets DialogFragment's private mDismissed and mShownByMe fields to false by reflection.
        // If either field cannot be found, the error is printed and the transaction below still
        // runs.
        try {
            Class cls = DialogFragment.class;

            Field dismissField = cls.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);

            Field showField = cls.getDeclaredField("mShownByMe");
            showField.setAccessible(true);
            showField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 更正remove prev add
        FragmentTransaction ft = manager.beginTransaction();
        // Removes any fragment under the same tag, and this instance, before adding it, so one
        // copy ends up under the tag. Committing with state loss avoids the exception after state
        // is saved.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.remove(this);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start re-reads the screen class and reapplies layout, so sizing follows the
        // current display each time the dialog becomes visible.
        isLargeShow = DeviceUtils.isLargeScreen(getLifecycleActivity());
        resetScreenLayoutParams(isLargeShow);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Super runs first, then the optional listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissEvent();
        }
    }

    /**
     * 此方法需要手动调用
     *
     * @param dismissListener Listener
     */
    public void setDismissListener(BaseDialogFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /** The host activity, or null while detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns getActivity(); the width and state checks above all go through it.
        return getActivity();
    }
}
