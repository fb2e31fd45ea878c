/*
 * Binds the image and the text view of the course_training_guys_item layout under a
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which inflates
 * unattached, optionally adds to a parent, and then hands the root to bind. bind resolves both
 * children and fails fast with the missing id's name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class CourseTrainingGuysItemBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView trainingGuyItemImg;

  @NonNull
  public final TextView trainingGuyItemTv;

  private CourseTrainingGuysItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView trainingGuyItemImg, @NonNull TextView trainingGuyItemTv) {
    this.rootView = rootView;
    this.trainingGuyItemImg = trainingGuyItemImg;
    this.trainingGuyItemTv = trainingGuyItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTrainingGuysItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller gets a detached root to attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTrainingGuysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the item root and not the
    // parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.course_training_guys_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTrainingGuysItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.training_guy_item_img;
      ImageDraweeView trainingGuyItemImg = rootView.findViewById(id);
      if (trainingGuyItemImg == null) {
        break missingId;
      }

      id = R.id.training_guy_item_tv;
      TextView trainingGuyItemTv = rootView.findViewById(id);
      if (trainingGuyItemTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new CourseTrainingGuysItemBinding((ConstraintLayout) rootView, trainingGuyItemImg,
          trainingGuyItemTv);
    }
    // Reached only by a break, with id set to the lookup that returned null. For example, a
    // missing text view reports training_guy_item_tv by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
