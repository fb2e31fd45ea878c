/*
 * Wraps the inflated layout_rope_long_course_item layout in a holder whose final fields reference
 * its GeneralRoundConstraintLayout root, one ImageDraweeView and two TextViews. Both inflate
 * overloads end in bind, which resolves each child by ID and either builds the holder through the
 * private constructor or throws, naming the first ID it could not find. Callers then reach the
 * views through the public fields and getRoot, with no further lookups.
 */
package com.fenvatia.haoqing.rope.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class LayoutRopeLongCourseItemBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final TextView ropeCourseConsume;

  @NonNull
  public final ImageDraweeView ropeCourseImg;

  @NonNull
  public final TextView ropeCourseName;

  /**
   * Only bind calls this, so every instance has all three children resolved and non-null.
   */
  private LayoutRopeLongCourseItemBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView ropeCourseConsume, @NonNull ImageDraweeView ropeCourseImg,
      @NonNull TextView ropeCourseName) {
    this.rootView = rootView;
    this.ropeCourseConsume = ropeCourseConsume;
    this.ropeCourseImg = ropeCourseImg;
    this.ropeCourseName = ropeCourseName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-supplied layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters while this method
    // decides attachment itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_rope_long_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRopeLongCourseItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rope_course_consume;
      TextView ropeCourseConsume = ViewBindings.findChildViewById(rootView, id);
      if (ropeCourseConsume == null) {
        break missingId;
      }

      id = R.id.rope_course_img;
      ImageDraweeView ropeCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ropeCourseImg == null) {
        break missingId;
      }

      id = R.id.rope_course_name;
      TextView ropeCourseName = ViewBindings.findChildViewById(rootView, id);
      if (ropeCourseName == null) {
        break missingId;
      }

      return new LayoutRopeLongCourseItemBinding((GeneralRoundConstraintLayout) rootView,
          ropeCourseConsume, ropeCourseImg, ropeCourseName);
    }
    // After a break, id still holds the last ID tried, so getResourceName turns exactly the absent
    // view's ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
