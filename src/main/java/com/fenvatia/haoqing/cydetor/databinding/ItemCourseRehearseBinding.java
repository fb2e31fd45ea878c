/*
 * Binds the item_course_rehearse layout, a ConstraintLayout holding an ImageView, two
 * ImageDraweeView images, a LinearLayout and two text labels, to final fields. The single-argument
 * inflate delegates to the three-argument one, which inflates the layout and calls bind. bind
 * finds each of the six children by id and either builds the binding or throws, naming the first
 * child it could not find.
 */
package com.fenvatia.haoqing.cydetor.databinding;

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

import com.fenvatia.haoqing.cydetor.R;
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

  /**
   * Private so that instances come only from bind, after every view was found.
   */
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
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container
    // itself, and the root's layout_ attributes get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRehearseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below with addView so bind still receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_course_rehearse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRehearseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If deviceImg is present but iv_course_cover is missing, the break leaves id set to
    // iv_course_cover, and the later views are not searched.
    missingId: {
      id = com.fenvatia.scale.R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Casting rootView ties this binding to a layout whose root is a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new ItemCourseRehearseBinding((ConstraintLayout) rootView, deviceImg, ivCourseCover,
          ivCourseTag, llAction, tvCourseInfo, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
