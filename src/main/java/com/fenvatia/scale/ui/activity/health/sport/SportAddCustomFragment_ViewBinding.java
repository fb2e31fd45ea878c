/*
 * Connects SportAddCustomFragment's list and spinner fields to views under the given root. unbind
 * nulls both fields and marks the binding as cleared.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

public class SportAddCustomFragment_ViewBinding implements Unbinder {
	private SportAddCustomFragment target;

	@UiThread
	public SportAddCustomFragment_ViewBinding(SportAddCustomFragment target, View source) {
		this.target = target;

		target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pd_loading, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SportAddCustomFragment target = this.target;
		// Calling unbind a second time throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshRecyclerView = null;
		target.progressBar = null;
	}
}
