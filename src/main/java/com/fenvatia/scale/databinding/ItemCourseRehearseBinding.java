/*
 * Wraps the item_course_rehearse layout: a ConstraintLayout root holding an ImageView, two
 * ImageDraweeViews, a LinearLayout and two text views, each exposed as a public final field. Both
 * inflate overloads create the tree from the layout and call bind, which callers can also use on a
 * view they inflated themselves. bind resolves the six children in field declaration order and
 * throws on the first one that is absent.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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
    // The one-argument form passes a null parent and no attachment, so the root comes back
    // detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRehearseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_rehearse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRehearseBinding bind(@NonNull View rootView) {
    int id;
    // Two children share the ImageDraweeView type, so the type cast cannot tell them apart. Only
    // the distinct IDs iv_course_cover and iv_course_tag decide which field gets which view.
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = (ImageView) rootView.findViewById(id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageDraweeView ivCourseCover = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_tag;
      ImageDraweeView ivCourseTag = (ImageDraweeView) rootView.findViewById(id);
      if (ivCourseTag == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = (LinearLayout) rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = (TextView) rootView.findViewById(id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the passed view itself to be a
      // ConstraintLayout. Passing the llAction child instead, for example, ends in
      // ClassCastException.
      return new ItemCourseRehearseBinding((ConstraintLayout) rootView, deviceImg, ivCourseCover,
          ivCourseTag, llAction, tvCourseInfo, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
