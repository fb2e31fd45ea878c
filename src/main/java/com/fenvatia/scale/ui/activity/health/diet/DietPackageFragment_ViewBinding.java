/*
 * Butter Knife binding for DietPackageFragment. The constructor finds the pull-to-refresh list,
 * the spinner and the no-data text in the fragment's root view and stores them in its fields;
 * unbind sets those fields back to null.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class DietPackageFragment_ViewBinding implements Unbinder {
    private DietPackageFragment target;

    /**
     * Takes the root view explicitly and wires no clicks, only field lookups, each of which fails
     * if its id is absent.
     */
    @UiThread
    public DietPackageFragment_ViewBinding(DietPackageFragment target, View source) {
        this.target = target;

        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoDataTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietPackageFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecyclerView = null;
        target.progressBar = null;
        target.mNoDataTv = null;
    }
}
