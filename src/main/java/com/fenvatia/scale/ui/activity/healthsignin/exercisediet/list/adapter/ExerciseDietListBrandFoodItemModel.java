/*
 * Describes one brand food row in an Epoxy list. The controller sets the image, name and click
 * listener through the builder, and bind copies them onto the holder's views each time the row is
 * shown. The holder finds its views through ButterKnife when Epoxy creates it, before any bind.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

@EpoxyModelClass(layout = R.layout.exercise_diet_list_brand_food_item_layout)
public abstract class ExerciseDietListBrandFoodItemModel
    extends EpoxyModelWithHolder<ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder> {

  @EpoxyAttribute
  String imageUrl;

  @EpoxyAttribute
  String foodName;


  /**
   * Left out of equality and hashing, so a fresh listener instance on each build does not make
   * Epoxy treat the row as changed and rebind it.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener clickListener;

  @Override
  public void bind(ExerciseDietListBrandFoodItemHolder holder) {
    holder.imgBrandFood.setImageURI(Uri.parse("res:///" + imageUrl));
    holder.tvBrandFoodName.setText(foodName);

    holder.clParent.setOnClickListener(clickListener);
  }

  static class ExerciseDietListBrandFoodItemHolder extends EpoxyHolder {
    @BindView(R.id.img_exercise_diet_list_brand_food)
    SimpleDraweeView imgBrandFood;

    @BindView(R.id.tv_exercise_diet_list_brand_food_name)
    AppCompatTextView tvBrandFoodName;

    @BindView(R.id.cl_exercise_diet_list_brand_food)
    ConstraintLayout clParent;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }
}
