/*
 * Turns a fragment's hidden state, user-visible hint, pause/resume and parent visibility into one
 * visible flag, and calls onVisible or onInvisible only when that flag changes. Every path ends in
 * dispatchVisibility, which runs lazyLoad once before the first onVisible and then pushes the same
 * state down to child LazyFragments that are not hidden and have a true hint. A child stays
 * invisible while its LazyFragment parent reports false. Dispatch starts in onCreateView, after
 * inflation and initViews, and viewCreated stops setUserVisibleHint from dispatching before that
 * point. Hidden, pause, resume, view-created and hint events are also reported to
 * FragmentTrackHelper.
 */
package com.fenvatia.maiwidget.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class LazyFragment extends Fragment {

    /**
     * Kept across onDestroyView, so a recreated view returns this same tree and initViews runs on
     * it again.
     */
    protected View rootView = null;

    /**
     * view已经创建完成
     */
    boolean viewCreated = false;
    /**
     * 当前对用户可见
     */
    boolean visible = false;
    /**
     * 是否是第一次加载
     */
    boolean firstLoad = true;

    /**
     * 递归分发可见状态（向下传递给所有子Fragment）
     */
    private void dispatchVisibility(boolean visible) {
        // 如果是要显示，但父Fragment不可见，则跳过（不传递）
        if (visible && parentBlocksVisibility()) {
            // A skipped child is reached later: when the parent turns visible it passes true down
            // through dispatchToChildren.
            return;
        }

        // 更新当前Fragment状态并触发回调
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                if (firstLoad) {
                    // Cleared before lazyLoad runs, so any later true dispatch, such as the one
                    // from onResume, calls only onVisible.
                    firstLoad = false;
                    lazyLoad();
                }
                // Own callback first, then children; this.visible is already set, so each child's
                // parentBlocksVisibility check sees this fragment as visible.
                onVisible();
                // 触发回调后递归给子Fragment
                dispatchToChildren(true);
            } else {
                onInvisible();
                // 自己不可见时，子Fragment也变为不可见
                dispatchToChildren(false);
            }
        }
    }

    /**
     * 检查父Fragment是否阻止显示（父Fragment不可见则阻止）
     */
    private boolean parentBlocksVisibility() {
        Fragment parent = getParentFragment();
        if (parent instanceof LazyFragment) {
            // Only a LazyFragment parent can block; any other parent, or none, lets the change
            // through.
            return !((LazyFragment) parent).isCurrentlyVisible();
        }
        return false;
    }

    /**
     * 给子Fragment传递可见状态
     */
    private void dispatchToChildren(boolean visible) {
        List<Fragment> children = getChildFragmentManager().getFragments();
        if (children == null) return;
        for (Fragment child : children) {
            if (child instanceof LazyFragment
                    && !child.isHidden()
                    && child.getUserVisibleHint()) {
                ((LazyFragment) child).dispatchVisibility(visible);
            }
        }
    }

    /**
     * 当前是否对用户可见
     */
    public boolean isCurrentlyVisible() {
        return visible;
    }

    /**
     * 对用户可见的时候的操作
     */
    protected void onVisible() {
    }

    /**
     * 对用户不可见的时候的操作
     */
    protected void onInvisible() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews(View view);

    /**
     * 第一次对用户可见时调用，用于延迟加载数据
     */
    protected abstract void lazyLoad();

    /**
     * Fragment 在 attach 到 activity 时调用
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initViews(rootView);
        viewCreated = true;
        // 只有这个fragment和父fragment都visible才触发回调
        if (!isHidden() && getUserVisibleHint()) {
            // Example: in a pager with the hint false nothing fires here, and a later
            // setUserVisibleHint(true) dispatches because viewCreated is now true.
            dispatchVisibility(true);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only viewCreated is reset; visible keeps its value, and hint changes stop dispatching
        // until onCreateView runs again.
        viewCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            dispatchVisibility(false);
        } else {
            dispatchVisibility(true);
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        if (visible && getUserVisibleHint()) {
            dispatchVisibility(false);
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        // Requiring !firstLoad leaves the first show to onCreateView; after a pause that cleared
        // visible, this restores it with onVisible only.
        if (!firstLoad && !isHidden() && !visible && getUserVisibleHint()) {
            dispatchVisibility(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            if (isVisibleToUser && !visible) {
                dispatchVisibility(true);
            } else if (!isVisibleToUser && visible) {
                dispatchVisibility(false);
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    /**
     * 布局资源ID
     */
    protected abstract int getLayoutId();
}
