/*
 * Binds the dialog_assistant_sport_invalid_quantity layout to nine typed child views under a
 * ConstraintLayout root. The views are an ImageView, an ImageDraweeView, a plain View, two
 * LinearLayouts and four TextViews. The inflate overloads inflate that layout and pass the root to
 * bind. bind resolves each child in turn and reaches the private constructor only when all nine
 * exist. Callers can therefore read every field without null checks.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogAssistantSportInvalidQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageDraweeView, so the id lookup in bind must find a view of that class. A different
   * class there causes ClassCastException, not a missing-view error.
   */
  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final View lineCover;

  @NonNull
  public final LinearLayout llClose;

  /**
   * LinearLayout found by the id ll_dialog_fragment_add_exercise_number_pickers_parent; the field
   * name follows that id.
   */
  @NonNull
  public final LinearLayout llDialogFragmentAddExerciseNumberPickersParent;

  @NonNull
  public final TextView tvAddDietDialogQuality;

  @NonNull
  public final TextView tvAddDietDialogTitle;

  @NonNull
  public final TextView tvAddDietDialogUnit;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private DialogAssistantSportInvalidQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageDraweeView ivCover, @NonNull View lineCover,
      @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDialogFragmentAddExerciseNumberPickersParent,
      @NonNull TextView tvAddDietDialogQuality, @NonNull TextView tvAddDietDialogTitle,
      @NonNull TextView tvAddDietDialogUnit, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.lineCover = lineCover;
    this.llClose = llClose;
    this.llDialogFragmentAddExerciseNumberPickersParent = llDialogFragmentAddExerciseNumberPickersParent;
    this.tvAddDietDialogQuality = tvAddDietDialogQuality;
    this.tvAddDietDialogTitle = tvAddDietDialogTitle;
    this.tvAddDietDialogUnit = tvAddDietDialogUnit;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is the same view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogAssistantSportInvalidQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssistantSportInvalidQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, which bind needs. Passing
    // parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.dialog_assistant_sport_invalid_quantity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssistantSportInvalidQuantityBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Children are checked from iv_close to tv_sure in field order. When several are absent, only
    // the first in that sequence appears in the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line_cover;
      View lineCover = ViewBindings.findChildViewById(rootView, id);
      if (lineCover == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_fragment_add_exercise_number_pickers_parent;
      LinearLayout llDialogFragmentAddExerciseNumberPickersParent = ViewBindings.findChildViewById(rootView, id);
      if (llDialogFragmentAddExerciseNumberPickersParent == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogAssistantSportInvalidQuantityBinding((ConstraintLayout) rootView, ivClose,
          ivCover, lineCover, llClose, llDialogFragmentAddExerciseNumberPickersParent,
          tvAddDietDialogQuality, tvAddDietDialogTitle, tvAddDietDialogUnit, tvSure);
    }
    // id still holds the value from the failed step, so getResourceName yields that view's
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
