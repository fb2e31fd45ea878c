/*
 * Binds the search item holder's name text view and parent layout by view id and clears them
 * again. The constructor finds each required view in source and casts it to its field type, and
 * fails if either view is missing. unbind nulls the stored holder and both fields. A second unbind
 * throws IllegalStateException, because the target reference is already cleared.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietSearchItemModel$ExerciseDietSearchItemHolder_ViewBinding implements Unbinder {
  private ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder target;

  @UiThread
  public ExerciseDietSearchItemModel$ExerciseDietSearchItemHolder_ViewBinding(
      ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_search_item, "field 'tvName'", AppCompatTextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_exercise_diet_search_parent, "field 'clParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietSearchItemModel.ExerciseDietSearchItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.clParent = null;
  }
}
