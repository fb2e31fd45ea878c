/*
 * Finds HabitSelectActivity's recycler view, finish button and tips text by id from a root view,
 * stores them in the activity, and sends finish-button taps to onClickEvent through a debouncing
 * listener. unbind clears the three fields and the listener, and throws IllegalStateException if
 * called again. The one-argument constructor uses the window's decor view as the root.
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

public class HabitSelectActivity_ViewBinding implements Unbinder {
  private HabitSelectActivity target;

  /**
   * Held so unbind can detach the listener after the activity's mFinishTV has been set to null.
   */
  private View finishView;

  @UiThread
  public HabitSelectActivity_ViewBinding(HabitSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitSelectActivity_ViewBinding(final HabitSelectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and used both for the field, after castView checks its type, and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mFinishTV' and method 'onClickEvent'");
    target.mFinishTV = Utils.castView(view, R.id.tv_finish, "field 'mFinishTV'", TextView.class);
    finishView = view;
    // The listener holds a reference to target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mSelectTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_select_tips, "field 'mSelectTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mFinishTV = null;
    target.mSelectTipsTv = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
