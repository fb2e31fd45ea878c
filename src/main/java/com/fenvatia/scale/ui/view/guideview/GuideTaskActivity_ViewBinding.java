/*
 * Fills GuideTaskActivity's two view fields for the ids tv_go_task and recyclerView from a source
 * view, which is the window's decor view by default, and clears them again on unbind.
 */
package com.fenvatia.scale.ui.view.guideview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class GuideTaskActivity_ViewBinding implements Unbinder {
  private GuideTaskActivity target;

  @UiThread
  public GuideTaskActivity_ViewBinding(GuideTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideTaskActivity_ViewBinding(GuideTaskActivity target, View source) {
    this.target = target;

    target.mGoTaskTv = Utils.f(source, R.id.tv_go_task, "field 'mGoTaskTv'", TextView.class);
    target.mRecycleview = Utils.f(source, R.id.recyclerView, "field 'mRecycleview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GuideTaskActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoTaskTv = null;
    target.mRecycleview = null;
  }
}
