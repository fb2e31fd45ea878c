/*
 * Holds typed references to the views of the layout_rope_home_botton layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds thirteen child views by ID, requires the root to be
 * a LinearLayout, and passes everything to the private constructor. A caller with an already
 * inflated tree can call bind directly. Either path yields final fields that never change, and a
 * missing view stops construction with an exception naming the absent ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutRopeHomeBottonBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers get it through getRoot, which returns this
   * narrower type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExerciseChallenge;

  @NonNull
  public final AppCompatImageView ivExerciseCourse;

  @NonNull
  public final AppCompatImageView ivExerciseFreedom;

  @NonNull
  public final AppCompatImageView ivExerciseNum;

  @NonNull
  public final AppCompatImageView ivExerciseTime;

  @NonNull
  public final AppCompatImageView ivIconTip;

  @NonNull
  public final ConstraintLayout llExerciseChallenge;

  @NonNull
  public final ConstraintLayout llExerciseCourse;

  @NonNull
  public final ConstraintLayout llExerciseFreedom;

  @NonNull
  public final ConstraintLayout llExerciseNum;

  @NonNull
  public final ConstraintLayout llExerciseTime;

  @NonNull
  public final ConstraintLayout llTips;

  /**
   * Declared as ImageView rather than AppCompatImageView, so bind accepts any ImageView found at
   * tv_tip_close.
   */
  @NonNull
  public final ImageView tvTipClose;

  /**
   * Private, so instances come only from bind, which has already checked that no child view is
   * null.
   */
  private LayoutRopeHomeBottonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExerciseChallenge, @NonNull AppCompatImageView ivExerciseCourse,
      @NonNull AppCompatImageView ivExerciseFreedom, @NonNull AppCompatImageView ivExerciseNum,
      @NonNull AppCompatImageView ivExerciseTime, @NonNull AppCompatImageView ivIconTip,
      @NonNull ConstraintLayout llExerciseChallenge, @NonNull ConstraintLayout llExerciseCourse,
      @NonNull ConstraintLayout llExerciseFreedom, @NonNull ConstraintLayout llExerciseNum,
      @NonNull ConstraintLayout llExerciseTime, @NonNull ConstraintLayout llTips,
      @NonNull ImageView tvTipClose) {
    this.rootView = rootView;
    this.ivExerciseChallenge = ivExerciseChallenge;
    this.ivExerciseCourse = ivExerciseCourse;
    this.ivExerciseFreedom = ivExerciseFreedom;
    this.ivExerciseNum = ivExerciseNum;
    this.ivExerciseTime = ivExerciseTime;
    this.ivIconTip = ivIconTip;
    this.llExerciseChallenge = llExerciseChallenge;
    this.llExerciseCourse = llExerciseCourse;
    this.llExerciseFreedom = llExerciseFreedom;
    this.llExerciseNum = llExerciseNum;
    this.llExerciseTime = llExerciseTime;
    this.llTips = llTips;
    this.tvTipClose = tvTipClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopeHomeBottonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopeHomeBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching happens
    // separately below, and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_rope_home_botton, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeHomeBottonBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it still holds the ID that failed.
    int id;
    // Labeled block: a missing view breaks out to the throw below, and only a complete set reaches
    // the return inside. Lookups run in field order, so only the first missing ID is reported; for
    // example, if iv_exercise_course is absent, id still equals R.id.iv_exercise_course at the
    // break and the message ends with that resource's full name.
    missingId: {
      id = R.id.iv_exercise_challenge;
      AppCompatImageView ivExerciseChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseChallenge == null) {
        break missingId;
      }

      id = R.id.iv_exercise_course;
      AppCompatImageView ivExerciseCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseCourse == null) {
        break missingId;
      }

      id = R.id.iv_exercise_freedom;
      AppCompatImageView ivExerciseFreedom = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseFreedom == null) {
        break missingId;
      }

      id = R.id.iv_exercise_num;
      AppCompatImageView ivExerciseNum = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseNum == null) {
        break missingId;
      }

      id = R.id.iv_exercise_time;
      AppCompatImageView ivExerciseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivExerciseTime == null) {
        break missingId;
      }

      id = R.id.iv_icon_tip;
      AppCompatImageView ivIconTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTip == null) {
        break missingId;
      }

      id = R.id.ll_exercise_challenge;
      ConstraintLayout llExerciseChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseChallenge == null) {
        break missingId;
      }

      id = R.id.ll_exercise_course;
      ConstraintLayout llExerciseCourse = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseCourse == null) {
        break missingId;
      }

      id = R.id.ll_exercise_freedom;
      ConstraintLayout llExerciseFreedom = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseFreedom == null) {
        break missingId;
      }

      id = R.id.ll_exercise_num;
      ConstraintLayout llExerciseNum = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseNum == null) {
        break missingId;
      }

      id = R.id.ll_exercise_time;
      ConstraintLayout llExerciseTime = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseTime == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      ConstraintLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_tip_close;
      ImageView tvTipClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTipClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type fails
      // here with ClassCastException, after all children were found.
      return new LayoutRopeHomeBottonBinding((LinearLayout) rootView, ivExerciseChallenge,
          ivExerciseCourse, ivExerciseFreedom, ivExerciseNum, ivExerciseTime, ivIconTip,
          llExerciseChallenge, llExerciseCourse, llExerciseFreedom, llExerciseNum, llExerciseTime,
          llTips, tvTipClose);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
