/*
 * Base for dialog fragments. It tracks whether the view is alive, picks the window width from
 * screen size and a large-screen flag, guards dismissal and showing against state loss, forwards
 * dismissal to an optional DismissListener, and reports lifecycle events to FragmentTrackHelper.
 * onStart and onConfigurationChanged refresh the private isLargeShow flag from FoldUtil and pass
 * it to resetScreenLayoutParams. Subclasses such as AuthImeiDialog override that hook to size the
 * window with getWidthValue and getHeightValue.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import fold.FoldUtil;
import app.date.DensityUtils;

public class BaseDialogFragment extends DialogFragment {

    public interface DismissListener {
        void onDismissEvent();
    }

    /**
     * Holds a single listener; setDismissListener replaces it, and null turns the callback off.
     */
    private DismissListener dismissListener;

    /**
     * True from onDestroyView until the next onCreateView.
     */
    private boolean isDestroy;
    /**
     * Set in onStart and onConfigurationChanged, so getWidthValue calls made before onStart treat
     * the screen as normal.
     */
    private boolean isLargeShow;

    /**
     * Subclasses call this before touching the window; a true result covers a detached fragment, a
     * missing dialog or window, and a destroyed view.
     */
    public boolean checkStateInvalid(){
        return getActivity() == null
                || getContext() == null
                || !isAdded()
                || getDialog() == null
                || getDialog().getWindow() == null
                ||isDestroy;
    }

    // 仅在当前栈顶 Activity 有效时关闭
    @Override
    public void dismiss() {
        // Tests the activity on top of ActivityStack rather than this fragment's host, and logs
        // any Throwable instead of letting it escape.
        try {
            if (ActivityStack.getInstance().getCurrentActivity() == null || ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                return;
            }
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            FileLogger.error("BaseDialogFragment", "dismiss \u5f02\u5e38" + e.getMessage());
        }
    }

    // 子类自定义高度
    public int getHeightValue(){
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // 子类自定义宽度
    public int getWidthValue(){
        // Detached fragments get MATCH_PARENT. With a 1200 px screen, normal is 960 and large is
        // 720, so a large screen gets min(720, 960) = 720 and others 960. When normalWidthValue is
        // not positive, only large screens switch to largeWidth.
        if (getActivity() == null || getContext() == null || !isAdded()) return ViewGroup.LayoutParams.MATCH_PARENT;
        int largeWidth = largeWidthValue();
        int normalWidth = normalWidthValue();
        if(normalWidth > 0){
            if(isLargeShow){
                return Math.min(largeWidth, normalWidth);
            }
        }else {
            if(isLargeShow){
                return largeWidth;
            }
        }
        return normalWidth;
    }

    // 子类自定义普通弹窗宽度
    public int normalWidthValue(){
        // Eighty percent of screen width, cast down to an int.
        return (int)(0.8f *DensityUtils.getScreenWidth(getActivity()));
    }

    // 子类自定义大弹窗宽度
    public int largeWidthValue(){
        if (getActivity() == null || getContext() == null || !isAdded()) return ViewGroup.LayoutParams.MATCH_PARENT;
        // Sixty percent of screen width; it returns MATCH_PARENT when detached.
        return (int)(0.6f *DensityUtils.getScreenWidth(getActivity()));
    }

    // 设置弹框无标题
    public void setFeatureNoTitle(){
        // Must run before the dialog content is set, because window features cannot be requested
        // afterward.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }


    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    public boolean isShowing() {
        Dialog d = getDialog();
        return d != null && d.isShowing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the flag and applies the layout each time the dialog starts.
        isLargeShow = FoldUtil.isTabletActivity(getActivity());
        resetScreenLayoutParams(isLargeShow);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // 是否需要重新时设置布局参数 (专门用给有大小框处理需要 手动重新设置宽高的弹窗的弹窗，一般弹框不需要返回 false)
    public boolean requestRestLayoutParams(){
        // Returning true also reapplies the layout on configuration changes; onStart applies it
        // either way.
        return false;
    }

    public void resetScreenLayoutParams(boolean isTabletActivity){
        // Overrides call this and then size the window themselves; on its own it only logs.
        FileLogger.error(BaseDialogFragment.class.getSimpleName(), ">>>>>>>>>> resetLayoutParams isLarge" + isTabletActivity);
    }

    // 监听折叠屏
    public void onFoldDisplayExpand() {
        // TODO: 子类重新（折叠屏展开）
        FileLogger.logError("\u6298\u53e0\u5c4f >>>>>>>>>>> \u5c55\u5f00\u72b6\u6001");
    }

    // 监听折叠屏
    public void onFoldDisplayFold(int posture) {
        // TODO: 子类重新（折叠屏折叠）
        FileLogger.logError("\u6298\u53e0\u5c4f >>>>>>>>>>> \u6298\u53e0\u72b6\u6001" + posture);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag is updated even when no re-layout follows.
        isLargeShow = FoldUtil.isTabletActivity(getActivity());
        if(requestRestLayoutParams()){
            resetScreenLayoutParams(isLargeShow);
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view live again so a reused instance passes checkStateInvalid.
        isDestroy = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires after the base class has handled the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismissEvent();
        }
    }

    // 移除同 tag 的旧 Fragment 及自身后重新添加，使用 commitAllowingStateLoss 提交
    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        if (manager == null) return;
        try {

            // Uses reflection to reset DialogFragment's private mDismissed and mShownByMe flags
            // before adding the fragment. A failure only prints the stack trace.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);

            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Removes any fragment with the same tag and this instance, then adds this instance in the
        // same transaction, committed with state loss allowed.
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.remove(this);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /** The host activity, or null while detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Same value as getActivity.
        return getActivity();
    }
}
