/*
 * Connects CourseCollectFragment's three view fields to the views with matching ids under a given
 * root view, and clears them again in unbind. A missing view, or one of the wrong type, makes the
 * constructor throw with the field's name in the message.
 */
package com.fenvatia.scale.ui.activity.course;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomListNoDataLayout;

public class CourseCollectFragment_ViewBinding implements Unbinder {
    private CourseCollectFragment target;

    @UiThread
    public CourseCollectFragment_ViewBinding(CourseCollectFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mNoDataLayout, "field 'mNoDataLayout'", CustomListNoDataLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCollectFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the fragment no longer
        // stays reachable through this binding.
        this.target = null;

        target.recyclerView = null;
        target.mNoDataLayout = null;
        target.mLoadingView = null;
    }
}
