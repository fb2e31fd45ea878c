/*
 * Binds a course item layout whose RelativeLayout root holds a consume text, an image and a name
 * text. inflate() creates the root, adds it to a parent if asked, and hands it to bind(), which
 * returns a binding only when all three children are found.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class Ropev2MainCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ropev2CourseConsume;

  @NonNull
  public final ImageDraweeView ropev2CourseImg;

  @NonNull
  public final TextView ropev2CourseName;

  /**
   * Private, so bind() is the only caller, and it supplies views already checked for null.
   */
  private Ropev2MainCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ropev2CourseConsume, @NonNull ImageDraweeView ropev2CourseImg,
      @NonNull TextView ropev2CourseName) {
    this.rootView = rootView;
    this.ropev2CourseConsume = ropev2CourseConsume;
    this.ropev2CourseImg = ropev2CourseImg;
    this.ropev2CourseName = ropev2CourseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are dropped; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static Ropev2MainCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ropev2MainCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params and returns the root
    // itself, so bind() receives the item view rather than the parent.
    View root = inflater.inflate(R.layout.dralerex_main_course_item, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ropev2MainCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Order is consume, then image, then name. If only the name is missing, the exception reports
    // dralerex_course_name.
    missingId: {
      id = R.id.dralerex_course_consume;
      TextView ropev2CourseConsume = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CourseConsume == null) {
        break missingId;
      }

      id = R.id.dralerex_course_img;
      ImageDraweeView ropev2CourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CourseImg == null) {
        break missingId;
      }

      id = R.id.dralerex_course_name;
      TextView ropev2CourseName = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CourseName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found, so a wrong root type
      // throws ClassCastException instead.
      return new Ropev2MainCourseItemBinding((RelativeLayout) rootView, ropev2CourseConsume,
          ropev2CourseImg, ropev2CourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
