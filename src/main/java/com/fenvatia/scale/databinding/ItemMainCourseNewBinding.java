/*
 * Holds direct references to the views of the item_main_course_new layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and hand its root to bind. bind looks up
 * the ten required children by id in field order, then builds the binding through the private
 * constructor. If any child is missing, it throws a NullPointerException that names the first
 * absent id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.member.plus.PlusMemberLockMaskView;
import com.fenvatia.haoqing.ui.activity.main.measure.view.CourseSlideView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public final class ItemMainCourseNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root to LinearLayout before
   * it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageDraweeView defVisitorImg;

  @NonNull
  public final ImageView ivPunchClock;

  @NonNull
  public final ImageView ivSportCalorie;

  @NonNull
  public final ImageView ivSportStep;

  @NonNull
  public final PlusMemberLockMaskView plusMemberLockMaskView;

  @NonNull
  public final CourseSlideView slideview;

  @NonNull
  public final TextView tvSportCalorie;

  @NonNull
  public final TextView tvSportCalorieUnit;

  @NonNull
  public final TextView tvSportStep;

  @NonNull
  public final TextView tvSportStepUnit;

  /**
   * Reached only from bind, after all ten lookups have succeeded, so every field of a built
   * binding is non-null.
   */
  private ItemMainCourseNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDraweeView defVisitorImg, @NonNull ImageView ivPunchClock,
      @NonNull ImageView ivSportCalorie, @NonNull ImageView ivSportStep,
      @NonNull PlusMemberLockMaskView plusMemberLockMaskView, @NonNull CourseSlideView slideview,
      @NonNull TextView tvSportCalorie, @NonNull TextView tvSportCalorieUnit,
      @NonNull TextView tvSportStep, @NonNull TextView tvSportStepUnit) {
    this.rootView = rootView;
    this.defVisitorImg = defVisitorImg;
    this.ivPunchClock = ivPunchClock;
    this.ivSportCalorie = ivSportCalorie;
    this.ivSportStep = ivSportStep;
    this.plusMemberLockMaskView = plusMemberLockMaskView;
    this.slideview = slideview;
    this.tvSportCalorie = tvSportCalorie;
    this.tvSportCalorieUnit = tvSportCalorieUnit;
    this.tvSportStep = tvSportStep;
    this.tvSportStepUnit = tvSportStepUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemMainCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false lets parent shape the root's layout params without
    // attaching it. addView then attaches the root only on request, and that step needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that is not found among rootView's
   * descendants. For instance, a layout without slideview makes id end as R.id.slideview, and the
   * text views after it are never searched.
   */
  @NonNull
  public static ItemMainCourseNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.def_visitor_img;
      ImageDraweeView defVisitorImg = ViewBindings.findChildViewById(rootView, id);
      if (defVisitorImg == null) {
        break missingId;
      }

      id = R.id.iv_punch_clock;
      ImageView ivPunchClock = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchClock == null) {
        break missingId;
      }

      id = R.id.iv_sport_calorie;
      ImageView ivSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivSportCalorie == null) {
        break missingId;
      }

      id = R.id.iv_sport_step;
      ImageView ivSportStep = ViewBindings.findChildViewById(rootView, id);
      if (ivSportStep == null) {
        break missingId;
      }

      id = R.id.plus_member_lock_mask_view;
      PlusMemberLockMaskView plusMemberLockMaskView = ViewBindings.findChildViewById(rootView, id);
      if (plusMemberLockMaskView == null) {
        break missingId;
      }

      id = R.id.slideview;
      CourseSlideView slideview = ViewBindings.findChildViewById(rootView, id);
      if (slideview == null) {
        break missingId;
      }

      id = R.id.tv_sport_calorie;
      TextView tvSportCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorie == null) {
        break missingId;
      }

      id = R.id.tv_sport_calorie_unit;
      TextView tvSportCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_step;
      TextView tvSportStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStep == null) {
        break missingId;
      }

      id = R.id.tv_sport_step_unit;
      TextView tvSportStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportStepUnit == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, so the argument must be
      // this layout's root view.
      return new ItemMainCourseNewBinding((LinearLayout) rootView, defVisitorImg, ivPunchClock,
          ivSportCalorie, ivSportStep, plusMemberLockMaskView, slideview, tvSportCalorie,
          tvSportCalorieUnit, tvSportStep, tvSportStepUnit);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
