/*
 * Binds a SportAddListFragment to its inflated view and later releases that binding. The
 * constructor stores the fragment and assigns the result of Utils.f, given the view,
 * R.id.recyclerView and the PullToRefreshRecyclerView class, to the fragment's refreshRecyclerView
 * field. unbind() nulls that field again and can run only once per binding.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class SportAddListFragment_ViewBinding implements Unbinder {
    private SportAddListFragment fragment;

    @UiThread
    public SportAddListFragment_ViewBinding(SportAddListFragment sportAddListFragment, View view) {
        this.fragment = sportAddListFragment;
        sportAddListFragment.refreshRecyclerView = Utils.f(view, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SportAddListFragment sportAddListFragment = this.fragment;
        if (sportAddListFragment != null) {
            this.fragment = null;
            sportAddListFragment.refreshRecyclerView = null;
            return;
        }
        // Reached only when fragment is already null, so a second unbind() throws instead of
        // passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
