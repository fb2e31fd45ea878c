/*
 * Binds the views of the dialog_fascia_muscle_select layout to typed fields. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up one BodyView, one ImageView
 * and three TextViews by id, and builds the binding only if all five exist. Every reference is
 * fixed once in the private constructor, so a binding stays tied to the tree it was made from.
 * Callers either inflate a fresh tree or call bind on a tree they already have.
 */
package com.fenvatia.haoqing.gardania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.gardania.view.BodyView;

public final class DialogFasciaMuscleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BodyView bodyView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFasciaCurMuscleCourse;

  @NonNull
  public final TextView tvFasciaCurMuscleGroupName;

  @NonNull
  public final TextView tvFasciaMuscleFlip;

  private DialogFasciaMuscleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyView bodyView, @NonNull ImageView ivClose,
      @NonNull TextView tvFasciaCurMuscleCourse, @NonNull TextView tvFasciaCurMuscleGroupName,
      @NonNull TextView tvFasciaMuscleFlip) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.ivClose = ivClose;
    this.tvFasciaCurMuscleCourse = tvFasciaCurMuscleCourse;
    this.tvFasciaCurMuscleGroupName = tvFasciaCurMuscleGroupName;
    this.tvFasciaMuscleFlip = tvFasciaMuscleFlip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaMuscleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaMuscleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters. The addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fascia_muscle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaMuscleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.body_view;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the assigned type, so a view with this id but of another class throws
      // ClassCastException here rather than taking the missing-view branch.
      BodyView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_fascia_cur_muscle_course;
      TextView tvFasciaCurMuscleCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCurMuscleCourse == null) {
        break missingId;
      }

      id = R.id.tv_fascia_cur_muscle_group_name;
      TextView tvFasciaCurMuscleGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCurMuscleGroupName == null) {
        break missingId;
      }

      id = R.id.tv_fascia_muscle_flip;
      TextView tvFasciaMuscleFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaMuscleFlip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogFasciaMuscleSelectBinding((ConstraintLayout) rootView, bodyView, ivClose,
          tvFasciaCurMuscleCourse, tvFasciaCurMuscleGroupName, tvFasciaMuscleFlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
