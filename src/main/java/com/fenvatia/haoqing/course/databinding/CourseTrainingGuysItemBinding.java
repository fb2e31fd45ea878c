/*
 * Binds the course_training_guys_item layout: inflate creates it, and bind fetches its
 * ImageDraweeView and TextView by id. bind throws if either is absent, so a returned holder always
 * has both set.
 */
package com.fenvatia.haoqing.course.databinding;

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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseTrainingGuysItemBinding implements ViewBinding {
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
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTrainingGuysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params.
    // Attaching afterwards, when asked, requires parent to be non-null.
    View root = inflater.inflate(R.layout.course_training_guys_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTrainingGuysItemBinding bind(@NonNull View rootView) {
    int id;
    // When training_guy_item_img is missing, the text view is never looked up and the message
    // names the image id.
    missingId: {
      id = R.id.training_guy_item_img;
      ImageDraweeView trainingGuyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (trainingGuyItemImg == null) {
        break missingId;
      }

      id = R.id.training_guy_item_tv;
      TextView trainingGuyItemTv = ViewBindings.findChildViewById(rootView, id);
      if (trainingGuyItemTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new CourseTrainingGuysItemBinding((ConstraintLayout) rootView, trainingGuyItemImg,
          trainingGuyItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
