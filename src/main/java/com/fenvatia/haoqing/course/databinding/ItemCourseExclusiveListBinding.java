/*
 * Binds item_course_exclusive_list: a ConstraintLayout root holding a plain spacer View,
 * description, name and tag TextViews, and an ImageDraweeView. A binding is created only through
 * inflate or bind; inflate creates the tree and hands it to bind, which looks up the five children
 * in declaration order. bind refuses to build a binding if any child is missing. Because every
 * field is final and checked non-null, code using a returned binding needs no null checks.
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

public final class ItemCourseExclusiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so any widget class at this id satisfies the binding.
   */
  @NonNull
  public final View itemCourseExclusiveListBlank;

  @NonNull
  public final TextView itemCourseExclusiveListDesc;

  @NonNull
  public final ImageDraweeView itemCourseExclusiveListImg;

  @NonNull
  public final TextView itemCourseExclusiveListName;

  @NonNull
  public final TextView itemCourseExclusiveListTagTv;

  private ItemCourseExclusiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCourseExclusiveListBlank, @NonNull TextView itemCourseExclusiveListDesc,
      @NonNull ImageDraweeView itemCourseExclusiveListImg,
      @NonNull TextView itemCourseExclusiveListName,
      @NonNull TextView itemCourseExclusiveListTagTv) {
    this.rootView = rootView;
    this.itemCourseExclusiveListBlank = itemCourseExclusiveListBlank;
    this.itemCourseExclusiveListDesc = itemCourseExclusiveListDesc;
    this.itemCourseExclusiveListImg = itemCourseExclusiveListImg;
    this.itemCourseExclusiveListName = itemCourseExclusiveListName;
    this.itemCourseExclusiveListTagTv = itemCourseExclusiveListTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_exclusive_list, parent, false);
    // The attach flag is honoured here rather than by the inflater, so parent must be non-null
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseExclusiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, and the labeled block exits on the first null result.
      // The code after the block relies on id still naming that view: if the blank view and
      // description are found but the image is not, the message names
      // item_course_exclusive_list_img.
      id = R.id.item_course_exclusive_list_blank;
      View itemCourseExclusiveListBlank = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseExclusiveListBlank == null) {
        break missingId;
      }

      id = R.id.item_course_exclusive_list_desc;
      TextView itemCourseExclusiveListDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseExclusiveListDesc == null) {
        break missingId;
      }

      id = R.id.item_course_exclusive_list_img;
      // The generic lookup infers ImageDraweeView from the variable. A view of another class at
      // this id throws ClassCastException here instead of returning null.
      ImageDraweeView itemCourseExclusiveListImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseExclusiveListImg == null) {
        break missingId;
      }

      id = R.id.item_course_exclusive_list_name;
      TextView itemCourseExclusiveListName = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseExclusiveListName == null) {
        break missingId;
      }

      id = R.id.item_course_exclusive_list_tag_tv;
      TextView itemCourseExclusiveListTagTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseExclusiveListTagTv == null) {
        break missingId;
      }

      return new ItemCourseExclusiveListBinding((ConstraintLayout) rootView,
          itemCourseExclusiveListBlank, itemCourseExclusiveListDesc, itemCourseExclusiveListImg,
          itemCourseExclusiveListName, itemCourseExclusiveListTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
