/*
 * Binds the sign-in row holder's parent layout and its name and value text views by view id, and
 * clears them again. The constructor finds each required view in source and casts it to its field
 * type, and fails if any view is missing. unbind nulls the stored holder and all three fields. A
 * second unbind throws IllegalStateException, because the target reference is already cleared.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.signinadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietSignInItemModel$ExerciseDietSignInItemHolder_ViewBinding implements Unbinder {
  private ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder target;

  @UiThread
  public ExerciseDietSignInItemModel$ExerciseDietSignInItemHolder_ViewBinding(
      ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder target, View source) {
    this.target = target;

    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_exercise_diet_sign_in_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_sign_in_name, "field 'tvName'", AppCompatTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_sign_in_value, "field 'tvValue'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietSignInItemModel.ExerciseDietSignInItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvName = null;
    target.tvValue = null;
  }
}
