/*
 * Builder-style Epoxy model for one brand food row. Each attribute setter calls onMutation, writes
 * the inherited field and returns this so calls chain. The id overloads forward to the base model
 * and narrow the return type. equals and hashCode compare the image URL, the food name and whether
 * a click listener is set, and Epoxy uses that equality to decide which rows to rebind when a new
 * model list is diffed against the old one.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import android.view.View;
import android.view.ViewParent;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link ExerciseDietListBrandFoodItemModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class ExerciseDietListBrandFoodItemBuilder extends ExerciseDietListBrandFoodItemModel {
  @Override
  protected ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder createNewHolder(ViewParent parent) {
    return new ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.exercise_diet_list_brand_food_item_layout;
  }

  @Override
  public ExerciseDietListBrandFoodItemBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExerciseDietListBrandFoodItemBuilder id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExerciseDietListBrandFoodItemBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ExerciseDietListBrandFoodItemBuilder imageUrl(String imageUrl) {
    // onMutation runs before the write so the base model can notice a change made after the model
    // was handed to a controller; assigning the field directly would skip that check.
    onMutation();
    super.imageUrl = imageUrl;
    return this;
  }

  public ExerciseDietListBrandFoodItemBuilder foodName(String foodName) {
    onMutation();
    super.foodName = foodName;
    return this;
  }

  public ExerciseDietListBrandFoodItemBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  /**
   * The model-aware listener is wrapped into a plain View.OnClickListener so both overloads share
   * one field; null clears the field instead of wrapping null.
   */
  public ExerciseDietListBrandFoodItemBuilder clickListener(final OnModelClickListener<ExerciseDietListBrandFoodItemBuilder, ExerciseDietListBrandFoodItemModel.ExerciseDietListBrandFoodItemHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExerciseDietListBrandFoodItemBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExerciseDietListBrandFoodItemBuilder that = (ExerciseDietListBrandFoodItemBuilder) o;
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((foodName != null ? !foodName.equals(that.foodName) : that.foodName != null)) {
      return false;
    }
    // Listeners count only as set or not set, because a new lambda on each build would otherwise
    // make every row look changed; swapping one non-null listener for another is therefore not a
    // change.
    if (((clickListener == null) != (that.clickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each attribute into the base hash with the usual 31 multiplier, with null giving 0;
    // the listener adds 1 when set and 0 when not, so models that equals treats as equal also hash
    // alike.
    int _result = super.hashCode();
    _result = 31 * _result + (imageUrl != null ? imageUrl.hashCode() : 0);
    _result = 31 * _result + (foodName != null ? foodName.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? 1 : 0);
    return _result;
  }
}
