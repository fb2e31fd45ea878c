/*
 * Holds direct references to the four views of the course_action_grid_item layout: two
 * ImageDraweeView images and two TextViews under a ConstraintLayout root. Callers either inflate
 * the layout through inflate, which then calls bind, or pass an already inflated view to bind.
 * bind finds each child by id in a fixed order and builds the instance only when all four exist;
 * otherwise it throws naming the first absent id.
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

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseActionGridItemBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final ImageDraweeView ivFasciaCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private CourseActionGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivCover, @NonNull ImageDraweeView ivFasciaCover,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFasciaCover = ivFasciaCover;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // that parent, while attaching is left to addView below; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.course_action_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor and reaching
    // the throw with id still holding that view's id; e.g. if iv_cover is found but
    // iv_fascia_cover is not, the message names iv_fascia_cover and tv_name is never searched.
    missingId: {
      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_cover;
      ImageDraweeView ivFasciaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new CourseActionGridItemBinding((ConstraintLayout) rootView, ivCover, ivFasciaCover,
          tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
