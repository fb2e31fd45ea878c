/*
 * Carries the values of the round summary header at the top of the check-in list: two tip texts,
 * calorie strings for rest, diet intake and exercise, two progress fractions, four animation or
 * visibility flags and a return-to-today handler. Epoxy inflates the layout, creates the holder
 * and diffs each new model against the last. Each setter records the change through onMutation,
 * writes the inherited field and returns this model so calls can chain. equals and hashCode take
 * in every attribute, but the handler counts only by whether it is set.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.view.ViewParent;
import android.view.View;
import com.fenvatia.scale.R;

/**
 * Generated model for {@link HSICircleHeaderModel}, as Epoxy's annotation processor writes it: builder-style
 * attribute setters, ids, and equals/hashCode over the attributes.
 */
public class CircleHeaderEpoxyModel extends HSICircleHeaderModel {
  /**
   * The parent view is not used; Epoxy binds the holder later to the view it inflated from the
   * default layout.
   */
  @Override
  protected HSICircleHeaderHolder createNewHolder(ViewParent parent) {
    return new HSICircleHeaderHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout for the row and, unless a view type is set elsewhere, also uses
    // this id as the row's view type.
    return R.layout.health_sign_in_circle_header_layout;
  }

  @Override
  public CircleHeaderEpoxyModel id(long id) {
    // The narrowed return type lets attribute setters follow the id in one chain.
    super.id(id);
    return this;
  }

  public CircleHeaderEpoxyModel suggestTips(String suggestTips) {
    // onMutation runs before every write so that Epoxy, with its validation on, can report a model
    // altered after it was added; new setters should keep this order.
    onMutation();
    super.suggestTips = suggestTips;
    return this;
  }

  public CircleHeaderEpoxyModel caloriesTips(String caloriesTips) {
    onMutation();
    super.caloriesTips = caloriesTips;
    return this;
  }

  public CircleHeaderEpoxyModel bmrPercent(float bmrPercent) {
    onMutation();
    super.bmrPercent = bmrPercent;
    return this;
  }

  public CircleHeaderEpoxyModel restCalories(String restCalories) {
    onMutation();
    super.restCalories = restCalories;
    return this;
  }

  public CircleHeaderEpoxyModel dietIntakeCalories(String dietIntakeCalories) {
    onMutation();
    super.dietIntakeCalories = dietIntakeCalories;
    return this;
  }

  public CircleHeaderEpoxyModel exerciseCalories(String exerciseCalories) {
    onMutation();
    super.exerciseCalories = exerciseCalories;
    return this;
  }

  /**
   * Each of the four flags takes part in equals, so flipping any one of them alone makes the diff
   * treat the row as changed and rebind it.
   */
  public CircleHeaderEpoxyModel isShowSwitchDateAnimation(boolean isShowSwitchDateAnimation) {
    onMutation();
    super.isShowSwitchDateAnimation = isShowSwitchDateAnimation;
    return this;
  }

  public CircleHeaderEpoxyModel isShowReturnToday(boolean isShowReturnToday) {
    onMutation();
    super.isShowReturnToday = isShowReturnToday;
    return this;
  }

  public CircleHeaderEpoxyModel exercisePercent(float exercisePercent) {
    onMutation();
    super.exercisePercent = exercisePercent;
    return this;
  }

  public CircleHeaderEpoxyModel isShowFirstLoadAnimation(boolean isShowFirstLoadAnimation) {
    onMutation();
    super.isShowFirstLoadAnimation = isShowFirstLoadAnimation;
    return this;
  }

  /**
   * Equality looks only at whether a handler is set, so replacing one non-null handler with
   * another does not by itself mark the row as changed, and the bound view may keep the earlier
   * one.
   */
  public CircleHeaderEpoxyModel returnTodayClickListener(View.OnClickListener returnTodayClickListener) {
    onMutation();
    super.returnTodayClickListener = returnTodayClickListener;
    return this;
  }

  public CircleHeaderEpoxyModel shouldPlayAnimation(boolean shouldPlayAnimation) {
    onMutation();
    super.shouldPlayAnimation = shouldPlayAnimation;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CircleHeaderEpoxyModel)) {
      return false;
    }
    // The parent classes judge first on what they hold; Epoxy's base model compares the id, view
    // type and shown state there.
    if (!super.equals(o)) {
      return false;
    }
    CircleHeaderEpoxyModel that = (CircleHeaderEpoxyModel) o;
    if ((suggestTips != null ? !suggestTips.equals(that.suggestTips) : that.suggestTips != null)) {
      return false;
    }
    if ((caloriesTips != null ? !caloriesTips.equals(that.caloriesTips) : that.caloriesTips != null)) {
      return false;
    }
    // Float.compare is used instead of ==, so 0.0f and -0.0f count as different and NaN equals
    // NaN.
    if ((Float.compare(that.bmrPercent, bmrPercent) != 0)) {
      return false;
    }
    if ((restCalories != null ? !restCalories.equals(that.restCalories) : that.restCalories != null)) {
      return false;
    }
    if ((dietIntakeCalories != null ? !dietIntakeCalories.equals(that.dietIntakeCalories) : that.dietIntakeCalories != null)) {
      return false;
    }
    if ((exerciseCalories != null ? !exerciseCalories.equals(that.exerciseCalories) : that.exerciseCalories != null)) {
      return false;
    }
    if ((isShowSwitchDateAnimation != that.isShowSwitchDateAnimation)) {
      return false;
    }
    if ((isShowReturnToday != that.isShowReturnToday)) {
      return false;
    }
    if ((Float.compare(that.exercisePercent, exercisePercent) != 0)) {
      return false;
    }
    if ((isShowFirstLoadAnimation != that.isShowFirstLoadAnimation)) {
      return false;
    }
    if (((returnTodayClickListener == null) != (that.returnTodayClickListener == null))) {
      return false;
    }
    if ((shouldPlayAnimation != that.shouldPlayAnimation)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent hash and folds in each attribute with a multiply-by-31 step, in the
    // order equals checks them; a true flag or a set handler adds 1, while false or null adds 0.
    int _result = super.hashCode();
    _result = 31 * _result + (suggestTips != null ? suggestTips.hashCode() : 0);
    _result = 31 * _result + (caloriesTips != null ? caloriesTips.hashCode() : 0);
    // Both zeros add 0 because -0.0f != +0.0f is false; any other value adds its bit pattern, so
    // 0.5f adds 1056964608.
    _result = 31 * _result + (bmrPercent != +0.0f ? Float.floatToIntBits(bmrPercent) : 0);
    _result = 31 * _result + (restCalories != null ? restCalories.hashCode() : 0);
    _result = 31 * _result + (dietIntakeCalories != null ? dietIntakeCalories.hashCode() : 0);
    _result = 31 * _result + (exerciseCalories != null ? exerciseCalories.hashCode() : 0);
    _result = 31 * _result + (isShowSwitchDateAnimation ? 1 : 0);
    _result = 31 * _result + (isShowReturnToday ? 1 : 0);
    _result = 31 * _result + (exercisePercent != +0.0f ? Float.floatToIntBits(exercisePercent) : 0);
    _result = 31 * _result + (isShowFirstLoadAnimation ? 1 : 0);
    _result = 31 * _result + (returnTodayClickListener != null ? 1 : 0);
    _result = 31 * _result + (shouldPlayAnimation ? 1 : 0);
    return _result;
  }
}
