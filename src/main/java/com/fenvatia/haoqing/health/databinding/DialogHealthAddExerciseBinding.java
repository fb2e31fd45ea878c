/*
 * Binds the views of the dialog_health_add_exercise layout to typed final fields so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every child id in a fixed order and constructs the binding only
 * when all of them are present; otherwise it throws and names the first absent id. The root must
 * be a FrameLayout, and callers can reach it two ways: through getRoot and through
 * clDialogFragmentAddExerciseParent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

/**
 * DialogHealthAddExerciseBinding 布局绑定类
 */
public final class DialogHealthAddExerciseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it receives
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAddDietDialog2;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() always
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout clDialogFragmentAddExerciseParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollect;

  /**
   * ImageDraweeView is the project's own view type; the lookup succeeds only if the view under
   * iv_cover is an instance of it.
   */
  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDialogFragmentAddExerciseNumberPickersParent;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvAddDietDialogCalories;

  @NonNull
  public final TextView tvAddDietDialogQuality;

  @NonNull
  public final TextView tvAddDietDialogTitle;

  @NonNull
  public final TextView tvAddDietDialogUnit;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDeleteExerciseRecord;

  @NonNull
  public final TextView tvDietNum;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances only come from bind, and only after every required view has been found
   * non-null.
   */
  private DialogHealthAddExerciseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAddDietDialog2,
      @NonNull FrameLayout clDialogFragmentAddExerciseParent, @NonNull ImageView ivClose,
      @NonNull ImageView ivCollect, @NonNull ImageDraweeView ivCover,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llDialogFragmentAddExerciseNumberPickersParent,
      @NonNull ConstraintLayout llTitle, @NonNull TextView tvAddDietDialogCalories,
      @NonNull TextView tvAddDietDialogQuality, @NonNull TextView tvAddDietDialogTitle,
      @NonNull TextView tvAddDietDialogUnit, @NonNull TextView tvCollect,
      @NonNull TextView tvDeleteExerciseRecord, @NonNull TextView tvDietNum,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clAddDietDialog2 = clAddDietDialog2;
    this.clDialogFragmentAddExerciseParent = clDialogFragmentAddExerciseParent;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.llClose = llClose;
    this.llCollect = llCollect;
    this.llDialogFragmentAddExerciseNumberPickersParent = llDialogFragmentAddExerciseNumberPickersParent;
    this.llTitle = llTitle;
    this.tvAddDietDialogCalories = tvAddDietDialogCalories;
    this.tvAddDietDialogQuality = tvAddDietDialogQuality;
    this.tvAddDietDialogTitle = tvAddDietDialogTitle;
    this.tvAddDietDialogUnit = tvAddDietDialogUnit;
    this.tvCollect = tvCollect;
    this.tvDeleteExerciseRecord = tvDeleteExerciseRecord;
    this.tvDietNum = tvDietNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogHealthAddExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthAddExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's layout params and
    // returns the layout's own root. Attaching is done separately below, so bind always receives
    // that root and never the parent.
    View root = inflater.inflate(R.layout.dialog_health_add_exercise, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthAddExerciseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor while id
    // still holds the id being searched. Control only reaches the code after the block through a
    // break, because the block itself ends in a return.
    missingId: {
      id = R.id.cl_add_diet_dialog_2;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ConstraintLayout clAddDietDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (clAddDietDialog2 == null) {
        break missingId;
      }

      // This cast runs only after the first lookup succeeds, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view message.
      FrameLayout clDialogFragmentAddExerciseParent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_dialog_fragment_add_exercise_number_pickers_parent;
      LinearLayout llDialogFragmentAddExerciseNumberPickersParent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogFragmentAddExerciseNumberPickersParent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_calories;
      TextView tvAddDietDialogCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogCalories == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_quality;
      TextView tvAddDietDialogQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogQuality == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_title;
      TextView tvAddDietDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_diet_dialog_unit;
      TextView tvAddDietDialogUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDietDialogUnit == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete_exercise_record;
      TextView tvDeleteExerciseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteExerciseRecord == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDietNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogHealthAddExerciseBinding((FrameLayout) rootView, clAddDietDialog2,
          clDialogFragmentAddExerciseParent, ivClose, ivCollect, ivCover, llClose, llCollect,
          llDialogFragmentAddExerciseNumberPickersParent, llTitle, tvAddDietDialogCalories,
          tvAddDietDialogQuality, tvAddDietDialogTitle, tvAddDietDialogUnit, tvCollect,
          tvDeleteExerciseRecord, tvDietNum, tvSure);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // iv_collect is absent, the message names that entry, and later ids such as iv_cover are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
