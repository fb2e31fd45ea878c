/*
 * Binds the item_menstruation_recommend_course layout to three required views under a
 * ConstraintLayout root: two TextViews and an ImageDraweeView. inflate builds the tree and passes
 * its root to bind, which looks the views up in a fixed order and stops at the first one missing.
 * A returned binding therefore holds all three; otherwise a NullPointerException names the missing
 * id.
 */
package com.fenvatia.scale.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

public final class ItemMenstruationRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCourseDesc;

  @NonNull
  public final ImageDraweeView itemCourseImg;

  @NonNull
  public final TextView itemCourseName;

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
    // Same as the three-argument form with no parent and no attaching; the root's layout
    // attributes then have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenstruationRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menstruation_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenstruationRecommendCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, for example, with item_course_desc and
    // item_course_img present but item_course_name absent, the break leaves id as item_course_name
    // and the message names it.
    missingId: {
      id = R.id.item_course_desc;
      TextView itemCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDesc == null) {
        break missingId;
      }

      id = R.id.item_course_img;
      ImageDraweeView itemCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseImg == null) {
        break missingId;
      }

      id = R.id.item_course_name;
      TextView itemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseName == null) {
        break missingId;
      }

      return new ItemMenstruationRecommendCourseBinding((ConstraintLayout) rootView,
          itemCourseDesc, itemCourseImg, itemCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
