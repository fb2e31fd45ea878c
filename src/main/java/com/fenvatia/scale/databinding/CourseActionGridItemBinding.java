/*
 * Binds the course_action_grid_item layout, a ConstraintLayout with two ImageDraweeView images
 * (cover and fascia cover) and two text views for a name and a number. The static inflate methods
 * and bind form a single path that ends in the private constructor, so every instance holds all
 * four views.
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

public final class CourseActionGridItemBinding implements ViewBinding {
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
    // Here the parent only shapes the layout params. The explicit addView below attaches the view
    // once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_action_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionGridItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The two images are checked before the two texts. If iv_cover exists but iv_fascia_cover
      // does not, id is left at R.id.iv_fascia_cover, and tv_name and tv_number are never looked
      // up.
      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fascia_cover;
      ImageDraweeView ivFasciaCover = rootView.findViewById(id);
      if (ivFasciaCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // All four views were found; the cast requires the root to be a ConstraintLayout.
      return new CourseActionGridItemBinding((ConstraintLayout) rootView, ivCover, ivFasciaCover,
          tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
