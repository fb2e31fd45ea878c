/*
 * Binds the dialog_score_description layout. inflate builds the view tree, and bind collects
 * eleven children by id into final fields of one binding object: one CircularView, eight TextViews
 * and two plain Views. bind checks them in a fixed order and stops at the first absent one, so the
 * error names only that view even if later ones are also missing. The binding holds no other
 * state: every field is set once in the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

public final class DialogScoreDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularView scoreView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDesBlue;

  @NonNull
  public final TextView tvDesRed;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * viewStrengthNormal.
   */
  @NonNull
  public final View viewStrengthHigh;

  @NonNull
  public final View viewStrengthNormal;

  private DialogScoreDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularView scoreView, @NonNull TextView tvConfirm, @NonNull TextView tvCopyright,
      @NonNull TextView tvDesBlue, @NonNull TextView tvDesRed, @NonNull TextView tvDescription,
      @NonNull TextView tvScore, @NonNull TextView tvScoreUnit, @NonNull TextView tvTitle,
      @NonNull View viewStrengthHigh, @NonNull View viewStrengthNormal) {
    this.rootView = rootView;
    this.scoreView = scoreView;
    this.tvConfirm = tvConfirm;
    this.tvCopyright = tvCopyright;
    this.tvDesBlue = tvDesBlue;
    this.tvDesRed = tvDesRed;
    this.tvDescription = tvDescription;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTitle = tvTitle;
    this.viewStrengthHigh = viewStrengthHigh;
    this.viewStrengthNormal = viewStrengthNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_description, parent, false);
    // The root is attached here rather than by inflate, so it is added exactly once. With
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If tv_score were missing, id would still
      // hold tv_score when the block is left, and the message would name it.
      id = R.id.score_view;
      CircularView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_des_blue;
      TextView tvDesBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvDesBlue == null) {
        break missingId;
      }

      id = R.id.tv_des_red;
      TextView tvDesRed = ViewBindings.findChildViewById(rootView, id);
      if (tvDesRed == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_strength_high;
      // Any view carrying this id is a View, so this assignment cannot throw a cast error. This
      // lookup fails only when no child carries the id.
      View viewStrengthHigh = ViewBindings.findChildViewById(rootView, id);
      if (viewStrengthHigh == null) {
        break missingId;
      }

      id = R.id.view_strength_normal;
      View viewStrengthNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewStrengthNormal == null) {
        break missingId;
      }

      return new DialogScoreDescriptionBinding((ConstraintLayout) rootView, scoreView, tvConfirm,
          tvCopyright, tvDesBlue, tvDesRed, tvDescription, tvScore, tvScoreUnit, tvTitle,
          viewStrengthHigh, viewStrengthNormal);
    }
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a binding with an empty field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
