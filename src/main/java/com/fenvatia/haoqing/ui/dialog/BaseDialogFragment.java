/*
 * Base for the app's centered dialogs. It tracks whether the host is a large screen and derives
 * window widths from the screen width. It forwards lifecycle events to the analytics helper. Each
 * onStart re-reads the large-screen flag and calls resetScreenLayoutParams. A configuration change
 * reapplies layout only when requestRestLayoutParams returns true; subclasses override those hooks
 * plus getWidthValue and getHeightValue. checkStateInvalid and the isDestroy flag let subclasses
 * skip window changes once the fragment is detached or its view is torn down. show and dismiss
 * both run with state loss allowed.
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

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DensityUtils;

import java.lang.reflect.Field;

import logging.Logger;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Read by getWidthValue; refreshed in onStart and onConfigurationChanged, false before either
     * runs.
     */
    private boolean isLargeShow;

    public interface DismissListener {
        void onDismissEvent();
    }

    /**
     * True from onDestroyView until this class's onCreateView runs again.
     */
    private boolean isDestroy;
    /**
     * Set only through setDismissListener and called from onDismiss.
     */
    private DismissListener dismissListener;

    /**
     * Any one of these makes the state invalid: no activity, no context, not added, no dialog, no
     * window, or the view destroyed.
     */
    public boolean checkStateInvalid() {
        return getActivity() == null || getContext() == null
                || !isAdded() || getDialog() == null || getDialog().getWindow() == null
                || isDestroy;
    }

    //region 子类重设Layout
    public int largeWidthValue() {
        // Detached fragments get -1; otherwise 60% of the screen width, for example 648 on a 1080
        // px screen.
        if (getActivity() == null || getContext() == null || !isAdded()) {
            return -1;
        }
        return (int) (DensityUtils.getScreenWidth(getActivity()) * 0.6f);
    }

    /**
     * 80% of the screen width with no detached check, for example 864 on a 1080 px screen.
     */
    public int normalWidthValue() {
        return (int) (DensityUtils.getScreenWidth(getActivity()) * 0.8f);
    }

    /**
     * With a positive normal width, a large screen gets min(large, normal) and other screens the
     * normal width: 1080 px gives 648 or 864. A non-positive normal width leaves the flag to
     * choose between the two raw values.
     */
    public int getWidthValue() {
        if (getActivity() == null || getContext() == null || !isAdded()) {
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
     * True asks onConfigurationChanged to call resetScreenLayoutParams; onStart calls it either
     * way.
     */
    public boolean requestRestLayoutParams() {
        return false;
    }

    /**
     * Logging placeholder; subclasses that set window attributes override it.
     */
    public void resetScreenLayoutParams(boolean isLargeShow) {
        Logger.e(BaseDialogFragment.class.getSimpleName(), ">>>>>>>>>> resetLayoutParams isLarge" + isLargeShow);
    }
    //endregion

    @Override
    public void dismiss() {
        try {
            // Does nothing unless ActivityStack has a current activity that is not finishing. The
            // dismiss tolerates saved state, and any throwable is only logged.
            if (ActivityStack.getInstance().getCurrentActivity() != null && !ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Throwable e) {
            Logger.e(BaseDialogFragment.class.getSimpleName(), "dismiss 异常" + e.getMessage());
        }
    }

    public void onFoldDisplayFold(int screenWidthDp) {
        Logger.d("折叠屏 >>>>>>>>>>> 折叠状态" + screenWidthDp);
    }

    public void onFoldDisplayExpand() {
        Logger.d("折叠屏 >>>>>>>>>>> 展开状态");
    }

    /**
     * False when there is no dialog yet or it is hidden.
     */
    public boolean isShowing() {
        final Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Must run before the window content is set, since Window.requestFeature has no effect
     * afterwards; skipped without a dialog or window.
     */
    public void setFeatureNoTitle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
        // Folding or rotating can change the screen class, so the flag is refreshed before any
        // relayout.
        isLargeShow = DeviceUtils.isLargeScreen(getActivity());
        if (requestRestLayoutParams()) { // 确保在装态变化后的显示正确
            resetScreenLayoutParams(isLargeShow);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view as live again for a reused instance.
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
        // Clears DialogFragment's private dismissed and shown-by-me fields by reflection. A lookup
        // failure is printed and does not stop the show.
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
        // Any fragment already under the tag, and this instance, are removed in the same
        // transaction before the add, so a second show leaves one copy under the tag.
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
        // The flag and layout are refreshed on every start, so each time the dialog becomes
        // visible it is sized for the current screen.
        isLargeShow = DeviceUtils.isLargeScreen(getActivity());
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
        // The listener runs after the framework's own dismiss handling.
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
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /** The host activity, or null while detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Returns getActivity(), or null while detached.
        return getActivity();
    }
}
