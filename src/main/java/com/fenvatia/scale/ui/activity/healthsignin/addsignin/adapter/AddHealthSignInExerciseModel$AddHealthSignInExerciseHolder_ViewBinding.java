/*
 * Connects an AddHealthSignInExerciseHolder to the views of one exercise cell. The constructor
 * finds the parent layout, the icon and the name text by id and stores them in the holder, and
 * unbind sets all three back to null.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class AddHealthSignInExerciseModel$AddHealthSignInExerciseHolder_ViewBinding implements Unbinder {
  private AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder target;

  @UiThread
  public AddHealthSignInExerciseModel$AddHealthSignInExerciseHolder_ViewBinding(AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view has a different type, so
    // the exercise layout must contain all three views.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_add_health_sign_in_exercise_parent, "field 'clParent'", ConstraintLayout.class);
    target.sdIcon = Utils.findRequiredViewAsType(source, R.id.sd_add_health_sign_in_exercise_icon, "field 'sdIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_add_health_sign_in_exercise_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHealthSignInExerciseModel.AddHealthSignInExerciseHolder target = this.target;
    // A repeated unbind is rejected because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.sdIcon = null;
    target.tvName = null;
  }
}
