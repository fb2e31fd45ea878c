/*
 * Binds HabitPlanPreviewActivity's views by id from a root view and routes taps on the finish
 * button to onClickEvent; unbind clears all of it. The one-argument constructor uses the window's
 * decor view as the root. unbind may run once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class HabitPlanPreviewActivity_ViewBinding implements Unbinder {
  private HabitPlanPreviewActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View finishView;

  @UiThread
  public HabitPlanPreviewActivity_ViewBinding(HabitPlanPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitPlanPreviewActivity_ViewBinding(final HabitPlanPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTitleLayoutr = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayoutr'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mFinishTV' and method 'onClickEvent'");
    target.mFinishTV = Utils.castView(view, R.id.tv_finish, "field 'mFinishTV'", TextView.class);
    finishView = view;
    // DebouncingOnClickListener filters repeated taps before they reach onClickEvent, which adds
    // its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitPlanPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTitleLayoutr = null;
    target.mFinishTV = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
