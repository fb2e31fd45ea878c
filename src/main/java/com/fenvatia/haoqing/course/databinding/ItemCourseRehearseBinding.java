/*
 * Binds the item_course_rehearse layout. It inflates the layout, or accepts one already inflated,
 * and resolves six required children under a ConstraintLayout root: an ImageView, two
 * ImageDraweeViews, a LinearLayout and two TextViews. inflate delegates to bind, which is the only
 * path to the private constructor, so every instance has all references set. A layout missing any
 * of the ids makes bind throw rather than return a partial binding.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemCourseRehearseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageDraweeView ivCourseCover;

  @NonNull
  public final ImageDraweeView ivCourseTag;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  private ItemCourseRehearseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImg, @NonNull ImageDraweeView ivCourseCover,
      @NonNull ImageDraweeView ivCourseTag, @NonNull LinearLayout llAction,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.ivCourseCover = ivCourseCover;
    this.ivCourseTag = ivCourseTag;
    this.llAction = llAction;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRehearseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRehearseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root the parent's kind of
    // layout params while still returning root itself. Adding it to parent afterward keeps that
    // same view as the one handed to bind.
    View root = inflater.inflate(R.layout.item_course_rehearse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRehearseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and can be turned into a
    // readable resource name for the error.
    int id;
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = (ImageDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new ItemCourseRehearseBinding((ConstraintLayout) rootView, deviceImg, ivCourseCover,
          ivCourseTag, llAction, tvCourseInfo, tvCourseName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception is thrown rather than a null returned, so bind never yields null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
