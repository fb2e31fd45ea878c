/*
 * Binds the dialog_fascia_muscle_select layout, a BodyView, a close image and three text views, to
 * final fields on a ConstraintLayout root. Inflate creates the tree and calls bind, which requires
 * all five children by id and stores them through the private constructor. If one is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.gardania.view.BodyView;

public final class DialogFasciaMuscleSelectBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the top element of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BodyView is a project view type. The layout must declare that class or a subclass at
   * body_view, or bind throws ClassCastException when assigning it.
   */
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

  /**
   * Called only by bind after every lookup has returned a view.
   */
  private DialogFasciaMuscleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyView bodyView, @NonNull ImageView ivClose,
      @NonNull TextView tvFasciaCurMuscleCourse,
      @NonNull TextView tvFasciaCurMuscleGroupName, @NonNull TextView tvFasciaMuscleFlip) {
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
    // No parent and no attaching: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaMuscleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than parent. Attaching is done by
    // hand if requested.
    View root = inflater.inflate(R.layout.dialog_fascia_muscle_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind works on any tree that contains
   * these ids.
   */
  @NonNull
  public static DialogFasciaMuscleSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is named when several are absent.
      id = R.id.body_view;
      BodyView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_fascia_cur_muscle_course;
      TextView tvFasciaCurMuscleCourse = rootView.findViewById(id);
      if (tvFasciaCurMuscleCourse == null) {
        break missingId;
      }

      id = R.id.tv_fascia_cur_muscle_group_name;
      TextView tvFasciaCurMuscleGroupName = rootView.findViewById(id);
      if (tvFasciaCurMuscleGroupName == null) {
        break missingId;
      }

      id = R.id.tv_fascia_muscle_flip;
      TextView tvFasciaMuscleFlip = rootView.findViewById(id);
      if (tvFasciaMuscleFlip == null) {
        break missingId;
      }

      // Runs only when all five views exist. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new DialogFasciaMuscleSelectBinding((ConstraintLayout) rootView, bodyView, ivClose,
          tvFasciaCurMuscleCourse, tvFasciaCurMuscleGroupName, tvFasciaMuscleFlip);
    }
    // id holds the failing lookup. getResourceName gives its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
