/*
 * Fills the seven view fields of a diet list item holder from an inflated row and clears them on
 * unbind. The lookups run in the constructor on the UI thread. Each one fails with an exception
 * naming the field if its id is missing from the row layout or the view has another type. The
 * holder's fields are usable only between this constructor and unbind, and unbind may be called
 * only once.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ExerciseDietListItemModel$ExerciseDietListItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; it becomes null after unbind, which is how a repeated unbind
   * is caught.
   */
  private ExerciseDietListItemModel.ExerciseDietListItemHolder target;

  @UiThread
  public ExerciseDietListItemModel$ExerciseDietListItemHolder_ViewBinding(ExerciseDietListItemModel.ExerciseDietListItemHolder target,
      View source) {
    this.target = target;

    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_exercise_diet_list_item_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_list_item_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_list_item_description, "field 'tvDescription'", AppCompatTextView.class);
    // The checked button and the pay views are looked up even though bind may hide them, because
    // hidden views still exist in the layout.
    target.imgBtnChecked = Utils.findRequiredViewAsType(source, R.id.imBtn_exercise_diet_list_item_checked, "field 'imgBtnChecked'", AppCompatImageButton.class);
    target.tvAlreadySignInDays = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_list_item_already_sign_in_days, "field 'tvAlreadySignInDays'", AppCompatTextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.exercise_diet_list_item_pay_layout, "field 'payLayout'", LinearLayout.class);
    target.payImageView = Utils.findRequiredViewAsType(source, R.id.iv_exercise_diet_list_item_pay, "field 'payImageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietListItemModel.ExerciseDietListItemHolder target = this.target;
    // Throws on the second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared here; listeners that the model's bind set on these
    // views are not touched.
    target.clParent = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.imgBtnChecked = null;
    target.tvAlreadySignInDays = null;
    target.payLayout = null;
    target.payImageView = null;
  }
}
