/*
 * Works out whether a fragment is really in front of the user. It combines view creation, the
 * pager's visible hint, hidden state and pause/resume, and turns each change into onVisible or
 * onInvisible, plus a single onFirstVisible. Every entry point goes through setLazyVisible, which
 * drops repeats and will not turn visible while a LazyFragment parent is not visible. Each change
 * is then passed to child LazyFragments that are not hidden and hold the visible hint, so nested
 * tabs follow their parent.
 */
package app.rank.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.ui.base.BaseMVPFragment;

import java.util.List;

public abstract class LazyFragment extends BaseMVPFragment {

    /**
     * Kept after onDestroyView, so a re-created view reuses this inflated layout and initView2
     * runs on it again.
     */
    public View rootView3 = null;
    /**
     * While false, setUserVisibleHint ignores hint changes, so no callback reaches a subclass
     * before initView2 has found its views.
     */
    public boolean viewCreated = false;
    public boolean visibleToUser = false;
    /**
     * Cleared before onFirstVisible is called, so that call happens at most once per instance;
     * onResume also reads it to leave never-shown fragments alone.
     */
    public boolean firstVisiblePending = true;
    public abstract int getLayoutId();//抽象方法，提供子fragment布局id，并且实现。
    public abstract void initView2(View view);//抽象方法，提供view 子fragment调用findviewbyid 找view并且设置相应的数据

    public abstract void onFirstVisible();

    /**
     * Children on an unselected pager page lack the hint, so they keep their own state.
     */
    public final void dispatchVisibleToChildren(boolean visible) {
        List<Fragment> children = getChildFragmentManager().getFragments();
        if (children == null) return;

        for (Fragment child : children) {
            if (child instanceof LazyFragment
                    && !child.isHidden()
                    && child.getUserVisibleHint()) {
                ((LazyFragment) child).setLazyVisible(visible);
            }
        }
    }
    public final void setLazyVisible(boolean visible) {
        // 1. 防止递归出问题；父不可见时，子一律不允许 visible
        if (visible && isParentInvisible()) {
            return;
        }

        // Repeated signals, such as onResume after onHiddenChanged(false), stop here, so each
        // transition fires onVisible or onInvisible once.
        if (visibleToUser == visible) {
            return;
        }

        // Set before the callbacks and the dispatch because each child's isParentInvisible reads
        // this value; otherwise the children would refuse to become visible.
        visibleToUser = visible;

        if (visible) {
            // SubFragment 第一次可见
            if (firstVisiblePending) {
                firstVisiblePending = false;
                onFirstVisible();
            }
            onVisible();

            // 2. 把 visible 传给子 Fragment
            dispatchVisibleToChildren(true);
        } else {
            onInvisible();

            // 3. 子 Fragment 一律不可见
            dispatchVisibleToChildren(false);
        }
    }

    /**
     * Only a LazyFragment parent is consulted; any other parent, or none, counts as visible.
     */
    public final boolean isParentInvisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof LazyFragment) {
            return !((LazyFragment) parent).isLazyVisible();
        }
        return false;
    }

    public boolean isLazyVisible() {
        return visibleToUser;
    }

    public void onVisible() {}

    public void onInvisible() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView3 == null) {
            rootView3 = inflater.inflate(getLayoutId(), container, false);
        }
        initView2(rootView3);
        viewCreated = true;
        // Hint changes before this point were dropped, so a page that is already selected and not
        // hidden gets its first visible event here.
        if (!isHidden() && getUserVisibleHint()) {
            setLazyVisible(true);
        }
        return rootView3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setLazyVisible(false);
        } else {
            setLazyVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores only visibility lost in onPause; a fragment not shown yet is left to
        // onCreateView or the hint.
        if (!firstVisiblePending && !isHidden() && !visibleToUser && getUserVisibleHint()) {
            setLazyVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser && getUserVisibleHint()) {
            setLazyVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser && !visibleToUser) {
            setLazyVisible(true);
        } else if (!isVisibleToUser && visibleToUser) {
            setLazyVisible(false);
        }
    }


}
