/*
 * Connects AddCustomHabitActivity to its layout. It looks up the grid, the name field and the save
 * button by id and stores them in the activity's fields. Save clicks go through a debouncing
 * listener to saveDiet. unbind reverses all of this and may be called only once.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class AddCustomHabitActivity_ViewBinding implements Unbinder {
  private AddCustomHabitActivity target;

  private View saveView;

  @UiThread
  public AddCustomHabitActivity_ViewBinding(AddCustomHabitActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomHabitActivity_ViewBinding(final AddCustomHabitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mHabitNameEd = Utils.findRequiredViewAsType(source, R.id.ed_habit_name, "field 'mHabitNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mHabitSaveTv' and method 'saveDiet'");
    target.mHabitSaveTv = Utils.castView(view, R.id.tv_save, "field 'mHabitSaveTv'", TextView.class);
    // The save view is kept in saveView so that unbind can remove its click listener later.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDiet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomHabitActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mHabitNameEd = null;
    target.mHabitSaveTv = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
