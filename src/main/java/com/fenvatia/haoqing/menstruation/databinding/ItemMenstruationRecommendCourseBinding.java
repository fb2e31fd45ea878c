/*
 * Binds the item_menstruation_recommend_course layout: a ConstraintLayout root holding
 * itemCourseDesc, itemCourseImg and itemCourseName. inflate creates the tree and may attach it,
 * then bind looks up the three children in a fixed order and hands them to the private
 * constructor. The first child not found stops the lookup and is reported in a
 * NullPointerException.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemMenstruationRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCourseDesc;

  @NonNull
  public final ImageDraweeView itemCourseImg;

  @NonNull
  public final TextView itemCourseName;

  /**
   * Reached only from bind, so all three child fields are non-null in any instance.
   */
  private ItemMenstruationRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseDesc, @NonNull ImageDraweeView itemCourseImg,
      @NonNull TextView itemCourseName) {
    this.rootView = rootView;
    this.itemCourseDesc = itemCourseDesc;
    this.itemCourseImg = itemCourseImg;
    this.itemCourseName = itemCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenstruationRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches only when requested, and fails if
    // parent is null then.
    View root = inflater.inflate(R.layout.item_menstruation_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendCourseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.item_course_desc;
      // The order is desc, img, name, so with item_course_img and item_course_name both absent,
      // the message names item_course_img.
      TextView itemCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDesc == null) {
        break missingId;
      }

      id = R.ViewIds.item_course_img;
      ImageDraweeView itemCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseImg == null) {
        break missingId;
      }

      id = R.ViewIds.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      // All three lookups succeeded, and the root must be a ConstraintLayout or this cast throws.
      return new ItemMenstruationRecommendCourseBinding((ConstraintLayout) rootView,
          itemCourseDesc, itemCourseImg, itemCourseName);
    }
    // id holds the failed lookup here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
