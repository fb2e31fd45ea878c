/*
 * Binds the course_new_item layout, a ConstraintLayout root containing one ImageDraweeView with
 * the ID topics_list_item_img. Inflating goes through bind, which either returns a binding holding
 * both views or throws a NullPointerException naming topics_list_item_img when that image is
 * absent.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class CourseNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is never null once bind succeeds, because bind does not construct the object
   * otherwise.
   */
  @NonNull
  public final ImageDraweeView topicsListItemImg;

  private CourseNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView topicsListItemImg) {
    this.rootView = rootView;
    this.topicsListItemImg = topicsListItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseNewItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the exception below can report is topics_list_item_img.
    // The labelled block lets the failure path sit after the success return without a flag
    // variable.
    missingId: {
      id = R.id.topics_list_item_img;
      ImageDraweeView topicsListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topicsListItemImg == null) {
        break missingId;
      }

      return new CourseNewItemBinding((ConstraintLayout) rootView, topicsListItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
