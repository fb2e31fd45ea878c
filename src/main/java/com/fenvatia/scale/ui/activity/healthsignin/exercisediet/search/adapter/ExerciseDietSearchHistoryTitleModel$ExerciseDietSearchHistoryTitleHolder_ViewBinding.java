/*
 * Binds the history title holder's delete image button by view id and clears it again. The
 * constructor finds the required view in source and casts it to AppCompatImageView, and fails if
 * the view is missing. unbind nulls both the stored holder and its field. A second unbind throws
 * IllegalStateException, because the target reference is already cleared.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietSearchHistoryTitleModel$ExerciseDietSearchHistoryTitleHolder_ViewBinding implements Unbinder {
  private ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder target;

  @UiThread
  public ExerciseDietSearchHistoryTitleModel$ExerciseDietSearchHistoryTitleHolder_ViewBinding(
      ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder target,
      View source) {
    this.target = target;

    target.imgBtnDeleteHistory = Utils.findRequiredViewAsType(source, R.id.imgBtn_exercise_diet_search_history_delete, "field 'imgBtnDeleteHistory'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietSearchHistoryTitleModel.ExerciseDietSearchHistoryTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnDeleteHistory = null;
  }
}
