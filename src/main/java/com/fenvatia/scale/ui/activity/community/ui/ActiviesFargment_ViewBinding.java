/*
 * ButterKnife binding for ActiviesFargment: the constructor sets the fragment's eight view fields
 * from source by layout id, and unbind sets them back to null. The fragment checks several of
 * these fields for null before use, which covers the state after unbind.
 */
package com.fenvatia.scale.ui.activity.community.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.pulltorefresh.PullToRefreshScrollView;

public class ActiviesFargment_ViewBinding implements Unbinder {
  private ActiviesFargment target;

  @UiThread
  public ActiviesFargment_ViewBinding(ActiviesFargment target, View source) {
    this.target = target;

    target.signupRecyclerView = Utils.c(source, R.id.signup_recycle, "field 'signupRecyclerView'", RecyclerView.class);
    target.pullToRefreshScrollView = Utils.c(source, R.id.scrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.mLoagingView = Utils.c(source, R.id.loading_view, "field 'mLoagingView'", ProgressBar.class);
    target.hotRecycleView = Utils.c(source, R.id.hot_recycle, "field 'hotRecycleView'", RecyclerView.class);
    target.mSiginTitleTv = Utils.c(source, R.id.tv_sigin_title, "field 'mSiginTitleTv'", TextView.class);
    // sigin_line is bound as a plain View through findRequiredView, which throws if the layout
    // lacks it.
    target.mSiginLine = Utils.findRequiredView(source, R.id.sigin_line, "field 'mSiginLine'");
    target.mHotTitleTv = Utils.c(source, R.id.tv_hot_title, "field 'mHotTitleTv'", TextView.class);
    target.mNoDataLayout = Utils.c(source, R.id.ll_no_data, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviesFargment target = this.target;
    // A second unbind throws; the target is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signupRecyclerView = null;
    target.pullToRefreshScrollView = null;
    target.mLoagingView = null;
    target.hotRecycleView = null;
    target.mSiginTitleTv = null;
    target.mSiginLine = null;
    target.mHotTitleTv = null;
    target.mNoDataLayout = null;
  }
}
