/*
 * Looks up the three views of a brand food list row and assigns them to the row holder's fields,
 * then clears them again on unbind. Each lookup throws if its id is missing from the row layout or
 * the view has another type. The row layout and the holder fields must therefore stay in step.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class ExerciseDietListBrandFoodItemModel$ExerciseDietListBrandFoodItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to detect a second call.
   */
  private ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder target;

  @UiThread
  public ExerciseDietListBrandFoodItemModel$ExerciseDietListBrandFoodItemHolder_ViewBinding(ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder target,
      View source) {
    this.target = target;

    target.imgBrandFood = Utils.findRequiredViewAsType(source, R.id.img_exercise_diet_list_brand_food, "field 'imgBrandFood'", SimpleDraweeView.class);
    target.tvBrandFoodName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_diet_list_brand_food_name, "field 'tvBrandFoodName'", AppCompatTextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_exercise_diet_list_brand_food, "field 'clParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBrandFood = null;
    target.tvBrandFoodName = null;
    target.clParent = null;
  }
}
